/*
 * Wires each view of a status row into the fields of a StatusAdapter.ViewHolder by resource id,
 * and clears those fields again on unbind.
 */
package com.obsatix.fastfast.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomTextView;

public class StatusAdapter$ViewHolder_ViewBinding implements Unbinder {
  protected StatusAdapter.ViewHolder target;

  /**
   * Each lookup is required: a missing id, or a view not of the given class, makes the lookup fail
   * with the quoted field name in its message.
   */
  public StatusAdapter$ViewHolder_ViewBinding(StatusAdapter.ViewHolder holder, View view) {
    this.target = holder;

    holder.viewLast = Utils.findRequiredView(view, R.id.viewLast, "field 'viewLast'");
    holder.RelMain = Utils.findRequiredViewAsType(view, R.id.RelMain, "field 'RelMain'", LinearLayout.class);
    holder.tvOrderID = Utils.findRequiredViewAsType(view, R.id.tvOrderID, "field 'tvOrderID'", CustomTextView.class);
    holder.tvTime = Utils.findRequiredViewAsType(view, R.id.tvTime, "field 'tvTime'", CustomTextView.class);
    holder.tvStatus = Utils.findRequiredViewAsType(view, R.id.tvStatus, "field 'tvStatus'", CustomTextView.class);
    holder.tvStatusDes = Utils.findRequiredViewAsType(view, R.id.tvStatusDes, "field 'tvStatusDes'", CustomTextView.class);
    holder.img_status = Utils.findRequiredViewAsType(view, R.id.img_status, "field 'img_status'", ImageView.class);
    holder.viewLine = Utils.findRequiredView(view, R.id.viewLine, "field 'viewLine'");
    holder.RecyclerDestination = Utils.findRequiredViewAsType(view, R.id.RecyclerDestination, "field 'RecyclerDestination'", RecyclerView.class);
    // The scroll_location_iv id feeds the field named scrollLocation, so id and field name differ
    // here.
    holder.scrollLocation = Utils.findRequiredViewAsType(view, R.id.scroll_location_iv, "field 'scrollLocation'", AppCompatImageView.class);
  }

  public void unbind() {
    StatusAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call nulls target; calling it once releases every
    // view reference the holder got.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLast = null;
    target.RelMain = null;
    target.tvOrderID = null;
    target.tvTime = null;
    target.tvStatus = null;
    target.tvStatusDes = null;
    target.img_status = null;
    target.viewLine = null;
    target.RecyclerDestination = null;
    target.scrollLocation = null;
  }
}
