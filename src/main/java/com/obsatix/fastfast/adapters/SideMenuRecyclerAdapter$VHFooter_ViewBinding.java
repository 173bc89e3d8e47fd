/*
 * Sets the footer holder's version text view from its row view and clears it on unbind; a missing
 * tvVersion id makes the lookup fail with the field name in its message.
 */
package com.obsatix.fastfast.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomTextView;

public class SideMenuRecyclerAdapter$VHFooter_ViewBinding implements Unbinder {
  protected SideMenuRecyclerAdapter.VHFooter target;

  public SideMenuRecyclerAdapter$VHFooter_ViewBinding(SideMenuRecyclerAdapter.VHFooter target,
      View source) {
    this.target = target;

    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", CustomTextView.class);
  }

  public void unbind() {
    SideMenuRecyclerAdapter.VHFooter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.tvVersion = null;
  }
}
