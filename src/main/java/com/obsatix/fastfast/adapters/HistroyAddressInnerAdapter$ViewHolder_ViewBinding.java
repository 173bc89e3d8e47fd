/*
 * Binds the marker, title and address text views and the top and bottom connector views of one
 * stop row to HistroyAddressInnerAdapter.ViewHolder, and nulls them on unbind. A missing id fails
 * during construction, and a repeated unbind throws IllegalStateException.
 */
package com.obsatix.fastfast.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomTextView;

public class HistroyAddressInnerAdapter$ViewHolder_ViewBinding implements Unbinder {
  protected HistroyAddressInnerAdapter.ViewHolder target;

  public HistroyAddressInnerAdapter$ViewHolder_ViewBinding(HistroyAddressInnerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvCharacterDestination = Utils.findRequiredViewAsType(source, R.id.tvCharacterDestination, "field 'tvCharacterDestination'", CustomTextView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", CustomTextView.class);
    // The id and the field share the spelling tvDescritption, so renaming one needs the other
    // renamed too.
    target.tvDescritption = Utils.findRequiredViewAsType(source, R.id.tvDescritption, "field 'tvDescritption'", CustomTextView.class);
    // The connectors are plain Views, because the adapter only changes their visibility.
    target.viewTop = Utils.findRequiredView(source, R.id.viewTop, "field 'viewTop'");
    target.viewExpand = Utils.findRequiredView(source, R.id.viewExpand, "field 'viewExpand'");
  }

  public void unbind() {
    HistroyAddressInnerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCharacterDestination = null;
    target.tvHeader = null;
    target.tvDescritption = null;
    target.viewTop = null;
    target.viewExpand = null;
  }
}
