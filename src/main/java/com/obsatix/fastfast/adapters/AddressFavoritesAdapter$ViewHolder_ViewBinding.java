/*
 * Binds the six views of one favourite-address row to the holder's fields by id. On unbind it
 * drops the holder reference and nulls those fields, and a second unbind throws.
 */
package com.obsatix.fastfast.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomTextView;

public class AddressFavoritesAdapter$ViewHolder_ViewBinding implements Unbinder {

  protected AddressFavoritesAdapter.ViewHolder target;

  public AddressFavoritesAdapter$ViewHolder_ViewBinding(AddressFavoritesAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the row lacks the id or the view is not of the given
    // class, and the quoted field name goes into that error message.
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", CustomTextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", CustomTextView.class);
    target.ibtnButton = Utils.findRequiredViewAsType(source, R.id.ibtnButton, "field 'ibtnButton'", ImageButton.class);
    // RelMain must be bound here because the holder constructor attaches its click listener to it
    // right after binding.
    target.RelMain = Utils.findRequiredViewAsType(source, R.id.RelMain, "field 'RelMain'", RelativeLayout.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tvContact, "field 'tvContact'", CustomTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", CustomTextView.class);
  }



  public void unbind() {
    AddressFavoritesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binder as spent, so the check above catches any repeat
    // call.
    this.target = null;

    target.tvHeader = null;
    target.tvDescription = null;
    target.ibtnButton = null;
    target.RelMain = null;
    target.tvContact = null;
    target.tvName = null;
  }
}
