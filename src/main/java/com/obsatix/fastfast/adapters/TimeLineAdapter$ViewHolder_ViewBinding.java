/*
 * Binds the time, marker, description, bottom image and status views of a timeline row into a
 * TimeLineAdapter.ViewHolder, and nulls them again on unbind.
 */
package com.obsatix.fastfast.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomTextView;

public class TimeLineAdapter$ViewHolder_ViewBinding implements Unbinder {
  protected TimeLineAdapter.ViewHolder target;

  public TimeLineAdapter$ViewHolder_ViewBinding(TimeLineAdapter.ViewHolder holder, View view) {
    this.target = holder;

    // Every lookup is required, so a missing id or a view of another class fails when the row is
    // bound.
    holder.tvTime = Utils.findRequiredViewAsType(view, R.id.tvTime, "field 'tvTime'", CustomTextView.class);
    // The radio id is bound to the field named marker.
    holder.marker = Utils.findRequiredViewAsType(view, R.id.radio, "field 'marker'", ImageView.class);
    holder.tvDes = Utils.findRequiredViewAsType(view, R.id.tvDes, "field 'tvDes'", CustomTextView.class);
    holder.imgBottom = Utils.findRequiredViewAsType(view, R.id.imgBottom, "field 'imgBottom'", ImageView.class);
    holder.tvStatus = Utils.findRequiredViewAsType(view, R.id.tvStatus, "field 'tvStatus'", CustomTextView.class);
  }

  public void unbind() {
    TimeLineAdapter.ViewHolder target = this.target;
    // Once target is cleared a repeat unbind throws IllegalStateException instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.marker = null;
    target.tvDes = null;
    target.imgBottom = null;
    target.tvStatus = null;
  }
}
