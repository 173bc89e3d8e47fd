/*
 * Fills the side menu header holder's greeting, name, description and login button fields from its
 * row view, and clears them on unbind. The adapter's onBindViewHolder reads these fields on every
 * bind, so each one must be present in the header layout.
 */
package com.obsatix.fastfast.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomButton;
import com.obsatix.fastfast.views.CustomTextView;

public class SideMenuRecyclerAdapter$VHHeader_ViewBinding implements Unbinder {
  protected SideMenuRecyclerAdapter.VHHeader target;

  public SideMenuRecyclerAdapter$VHHeader_ViewBinding(SideMenuRecyclerAdapter.VHHeader target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if its id is missing or the view is of another
    // type.
    target.tvHello = Utils.findRequiredViewAsType(source, R.id.tvHello, "field 'tvHello'", CustomTextView.class);
    target.tvGuest = Utils.findRequiredViewAsType(source, R.id.tvGuest, "field 'tvGuest'", CustomTextView.class);
    target.tvGuestDescription = Utils.findRequiredViewAsType(source, R.id.tvGuestDescription, "field 'tvGuestDescription'", CustomTextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", CustomButton.class);
  }

  public void unbind() {
    SideMenuRecyclerAdapter.VHHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHello = null;
    target.tvGuest = null;
    target.tvGuestDescription = null;
    target.btnLogin = null;
  }
}
