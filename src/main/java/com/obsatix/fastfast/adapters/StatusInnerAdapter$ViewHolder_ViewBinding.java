package com.obsatix.fastfast.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomTextView;

/**
 * Binds tvLocation and img_arrow from row_status_sub. Both views are required, so a missing id
 * fails at bind time and names the field.
 */
public class StatusInnerAdapter$ViewHolder_ViewBinding implements Unbinder {
  public StatusInnerAdapter$ViewHolder_ViewBinding(StatusInnerAdapter.ViewHolder holder, View view) {
    holder.tvLocation = Utils.findRequiredViewAsType(view, R.id.tvLocation, "field 'tvLocation'", CustomTextView.class);
    holder.img_arrow = Utils.findRequiredViewAsType(view, R.id.img_arrow, "field 'img_arrow'", ImageView.class);
  }
}
