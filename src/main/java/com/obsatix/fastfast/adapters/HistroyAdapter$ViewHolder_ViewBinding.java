/*
 * Binds the eight views of a booking history row to HistroyAdapter.ViewHolder, including a nested
 * RecyclerView for the row's stops and two action buttons, and clears them on unbind. Each lookup
 * fails during construction if the id is missing or the view type differs. A second unbind throws,
 * because the holder reference is already null.
 */
package com.obsatix.fastfast.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomButton;
import com.obsatix.fastfast.views.CustomTextView;

public class HistroyAdapter$ViewHolder_ViewBinding implements Unbinder {
  protected HistroyAdapter.ViewHolder target;

  public HistroyAdapter$ViewHolder_ViewBinding(HistroyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvOrderIDValue = Utils.findRequiredViewAsType(source, R.id.tvOrderIDValue, "field 'tvOrderIDValue'", CustomTextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", CustomTextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tvDateTime, "field 'tvDateTime'", CustomTextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tvFee, "field 'tvFee'", CustomTextView.class);
    // Bound as a RecyclerView so the holder can give it a layout manager, a decoration and an
    // inner adapter.
    target.RecyclerDestination = Utils.findRequiredViewAsType(source, R.id.RecyclerDestination, "field 'RecyclerDestination'", RecyclerView.class);
    target.btnRebook = Utils.findRequiredViewAsType(source, R.id.btnRebook, "field 'btnRebook'", CustomButton.class);
    target.btnMoreInfo = Utils.findRequiredViewAsType(source, R.id.btnMoreInfo, "field 'btnMoreInfo'", CustomButton.class);
    // Needs no cast, since only its visibility changes.
    target.viewBottom = Utils.findRequiredView(source, R.id.viewBottom, "field 'viewBottom'");
  }

  public void unbind() {
    HistroyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderIDValue = null;
    target.tvStatus = null;
    target.tvDateTime = null;
    target.tvFee = null;
    target.RecyclerDestination = null;
    target.btnRebook = null;
    target.btnMoreInfo = null;
    target.viewBottom = null;
  }
}
