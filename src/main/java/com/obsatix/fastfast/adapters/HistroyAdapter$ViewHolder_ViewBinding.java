package com.obsatix.fastfast.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomButton;
import com.obsatix.fastfast.views.CustomTextView;

/**
 * Binds the history row views; each id must exist in row_history.
 */
public class HistroyAdapter$ViewHolder_ViewBinding implements Unbinder {
  public HistroyAdapter$ViewHolder_ViewBinding(HistroyAdapter.ViewHolder target, View source) {
    target.tvOrderIDValue = Utils.b(source, R.id.tvOrderIDValue, "field 'tvOrderIDValue'", CustomTextView.class);
    target.tvStatus = Utils.b(source, R.id.tvStatus, "field 'tvStatus'", CustomTextView.class);
    target.tvDateTime = Utils.b(source, R.id.tvDateTime, "field 'tvDateTime'", CustomTextView.class);
    target.tvFee = Utils.b(source, R.id.tvFee, "field 'tvFee'", CustomTextView.class);
    target.RecyclerDestination = Utils.b(source, R.id.RecyclerDestination, "field 'RecyclerDestination'", RecyclerView.class);
    target.btnRebook = Utils.b(source, R.id.btnRebook, "field 'btnRebook'", CustomButton.class);
    target.btnMoreInfo = Utils.b(source, R.id.btnMoreInfo, "field 'btnMoreInfo'", CustomButton.class);
    // viewBottom is found as a plain View with no cast.
    target.viewBottom = Utils.findRequiredView(source, R.id.viewBottom, "field 'viewBottom'");
  }
}
