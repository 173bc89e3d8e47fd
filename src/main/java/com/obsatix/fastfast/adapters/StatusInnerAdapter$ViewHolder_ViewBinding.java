/*
 * Binds the location text and arrow image of a stop row into a StatusInnerAdapter.ViewHolder, and
 * nulls them on unbind.
 */
package com.obsatix.fastfast.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomTextView;

public class StatusInnerAdapter$ViewHolder_ViewBinding implements Unbinder {
  protected StatusInnerAdapter.ViewHolder target;

  public StatusInnerAdapter$ViewHolder_ViewBinding(StatusInnerAdapter.ViewHolder holder, View view) {
    this.target = holder;

    // Both lookups are required, so a row layout lacking either id fails at bind time.
    holder.tvLocation = Utils.findRequiredViewAsType(view, R.id.tvLocation, "field 'tvLocation'", CustomTextView.class);
    holder.img_arrow = Utils.findRequiredViewAsType(view, R.id.img_arrow, "field 'img_arrow'", ImageView.class);
  }

  public void unbind() {
    StatusInnerAdapter.ViewHolder target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocation = null;
    target.img_arrow = null;
  }
}
