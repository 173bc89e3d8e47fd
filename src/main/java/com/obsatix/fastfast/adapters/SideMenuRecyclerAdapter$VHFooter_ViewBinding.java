package com.obsatix.fastfast.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomTextView;

/**
 * The footer layout must contain tvVersion as a CustomTextView, or creating the holder fails.
 */
public class SideMenuRecyclerAdapter$VHFooter_ViewBinding implements Unbinder {
  public SideMenuRecyclerAdapter$VHFooter_ViewBinding(SideMenuRecyclerAdapter.VHFooter target,
      View source) {
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", CustomTextView.class);
  }
}
