/*
 * Connects the view fields of LocationChooseDialogFragment to the views of its inflated layout.
 * ButterKnife.bind finds this class by the target's class name with _ViewBinding appended and
 * calls the constructor with the fragment and the root view. Each lookup checks the view's type
 * and names the field when it fails.
 */
package com.obsatix.fastfast.fragments.placeorder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomEditView;
import com.obsatix.fastfast.views.CustomTextView;
import com.google.android.material.tabs.TabLayout;

@SuppressWarnings("all")
public class LocationChooseDialogFragment_ViewBinding implements Unbinder {
  /**
   * Assigns straight to the target's fields, which is why they cannot be private. An id missing
   * from the root or a view of another class makes the lookup throw.
   */
  public LocationChooseDialogFragment_ViewBinding(LocationChooseDialogFragment target, View source) {
    target.RelEditBox = Utils.findRequiredViewAsType(source, R.id.RelEditBox, "field 'RelEditBox'", ConstraintLayout.class);
    target.Rel_circle = Utils.findRequiredViewAsType(source, R.id.Rel_circle, "field 'Rel_circle'", RelativeLayout.class);
    target.tv_query = Utils.findRequiredViewAsType(source, R.id.tv_query, "field 'tv_query'", CustomEditView.class);
    target.tvlabel_query = Utils.findRequiredViewAsType(source, R.id.tvlabel_query, "field 'tvlabel_query'", CustomTextView.class);
    target.pager_location = Utils.findRequiredViewAsType(source, R.id.pager_location, "field 'pager_location'", ViewPager.class);
    target.RelTop = Utils.findRequiredViewAsType(source, R.id.RelTop, "field 'RelTop'", RelativeLayout.class);
    target.tvCharacterPickUp = Utils.findRequiredViewAsType(source, R.id.tvCharacterPickUp, "field 'tvCharacterPickUp'", CustomTextView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", CustomTextView.class);
    target.ibtnCross = Utils.findRequiredViewAsType(source, R.id.ibtnCross, "field 'ibtnCross'", ImageButton.class);
    // Field name and id differ here: pagerHeaderLayout is found under pagerLin.
    target.pagerHeaderLayout = Utils.findRequiredViewAsType(source, R.id.pagerLin, "field 'pagerHeaderLayout'", RelativeLayout.class);
    target.googleFragmentFrame = Utils.findRequiredViewAsType(source, R.id.google_fragment_frame, "field 'googleFragmentFrame'", FrameLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  /**
   * Clears nothing, so the fragment keeps its view references after unbinding.
   */
  @Override
  public void unbind() {
  }
}
