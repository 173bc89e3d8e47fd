package com.obsatix.fastfast.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomTextView;

/**
 * Binds favourite row views by id; every view is required, so a missing id fails at bind time.
 */
public class AddressFavoritesAdapter$ViewHolder_ViewBinding implements Unbinder {

  public AddressFavoritesAdapter$ViewHolder_ViewBinding(AddressFavoritesAdapter.ViewHolder target, View source) {
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", CustomTextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", CustomTextView.class);
    // ibtnButton is bound but given no listener by the adapter.
    target.ibtnButton = Utils.findRequiredViewAsType(source, R.id.ibtnButton, "field 'ibtnButton'", ImageButton.class);
    target.RelMain = Utils.findRequiredViewAsType(source, R.id.RelMain, "field 'RelMain'", RelativeLayout.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tvContact, "field 'tvContact'", CustomTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", CustomTextView.class);
  }


}
