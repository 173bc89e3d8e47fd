/*
 * Fills the side menu item holder's label, icon, profile picture and count fields from its row
 * view, and clears them on unbind. ic_navi and profileImageView must both exist in every item row,
 * since the adapter shows one and hides the other.
 */
package com.obsatix.fastfast.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class SideMenuRecyclerAdapter$VHSideMenuItem_ViewBinding implements Unbinder {
  protected SideMenuRecyclerAdapter.VHSideMenuItem target;

  public SideMenuRecyclerAdapter$VHSideMenuItem_ViewBinding(SideMenuRecyclerAdapter.VHSideMenuItem target,
      View source) {
    this.target = target;

    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", CustomTextView.class);
    target.ic_navi = Utils.findRequiredViewAsType(source, R.id.ic_navi, "field 'ic_navi'", ImageView.class);
    // Here the field name and the view id differ: the quoted text names the field, while
    // ic_profile_picture is the id.
    target.profileImageView = Utils.findRequiredViewAsType(source, R.id.ic_profile_picture, "field 'profileImageView'", CircleImageView.class);
    target.tvActive = Utils.findRequiredViewAsType(source, R.id.tvActive, "field 'tvActive'", CustomTextView.class);
  }

  public void unbind() {
    SideMenuRecyclerAdapter.VHSideMenuItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDescription = null;
    target.ic_navi = null;
    target.profileImageView = null;
    target.tvActive = null;
  }
}
