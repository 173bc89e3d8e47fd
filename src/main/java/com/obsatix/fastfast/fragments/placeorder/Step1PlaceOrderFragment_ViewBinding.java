/*
 * Binds the view fields of Step1PlaceOrderFragment to views found by id under the root passed in.
 * It works the same way as the location dialog's binding, with every lookup checking the view's
 * class.
 */
package com.obsatix.fastfast.fragments.placeorder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomEditView;
import com.obsatix.fastfast.views.CustomTextView;

@SuppressWarnings("all")
public class Step1PlaceOrderFragment_ViewBinding implements Unbinder {
  /**
   * Every lookup is required, so a layout change that drops or retypes any of these views fails at
   * bind time, with the quoted field name in the error. Writes go straight to the target's fields,
   * which must stay visible within this package.
   */
  public Step1PlaceOrderFragment_ViewBinding(Step1PlaceOrderFragment target, View source) {
    // Field and id names differ here: layoutRoot is the view with id layout_root.
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", RelativeLayout.class);
    target.etHelping = Utils.findRequiredViewAsType(source, R.id.etHelping, "field 'etHelping'", CustomEditView.class);
    // The three RecyclerViews use the Seding spelling in both field and id, so renaming them means
    // changing the layout, the fragment and this class together.
    target.RecyclerSedingType = Utils.findRequiredViewAsType(source, R.id.RecyclerSedingType, "field 'RecyclerSedingType'", RecyclerView.class);
    target.RecyclerSedingWeight = Utils.findRequiredViewAsType(source, R.id.RecyclerSedingWeight, "field 'RecyclerSedingWeight'", RecyclerView.class);
    target.RecyclerSedingByVehicle = Utils.findRequiredViewAsType(source, R.id.RecyclerSedingByVehicle, "field 'RecyclerSedingByVehicle'", RecyclerView.class);
    target.btn_arrange_delivery_step_01 = Utils.findRequiredViewAsType(source, R.id.btn_arrange_delivery_step_01, "field 'btn_arrange_delivery_step_01'", ImageButton.class);
    target.btn_arrange_delivery_step_02 = Utils.findRequiredViewAsType(source, R.id.btn_arrange_delivery_step_02, "field 'btn_arrange_delivery_step_02'", ImageButton.class);
    target.btn_arrange_delivery_step_03 = Utils.findRequiredViewAsType(source, R.id.btn_arrange_delivery_step_03, "field 'btn_arrange_delivery_step_03'", ImageButton.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", RadioGroup.class);
    target.LinNext = Utils.findRequiredViewAsType(source, R.id.LinNext, "field 'LinNext'", LinearLayout.class);
    target.circle_check_box = Utils.findRequiredViewAsType(source, R.id.circle_check_box, "field 'circle_check_box'", CheckBox.class);
    target.RelSendingType = Utils.findRequiredViewAsType(source, R.id.RelSendingType, "field 'RelSendingType'", RelativeLayout.class);
    target.RelSendingWeight = Utils.findRequiredViewAsType(source, R.id.RelSendingWeight, "field 'RelSendingWeight'", RelativeLayout.class);
    target.RelSendingVehicle = Utils.findRequiredViewAsType(source, R.id.RelSendingVehicle, "field 'RelSendingVehicle'", RelativeLayout.class);
    target.RelMoreInfo = Utils.findRequiredViewAsType(source, R.id.RelMoreInfo, "field 'RelMoreInfo'", RelativeLayout.class);
    target.RelTakePhoto = Utils.findRequiredViewAsType(source, R.id.RelTakePhoto, "field 'RelTakePhoto'", RelativeLayout.class);
    target.ibtn_camera = Utils.findRequiredViewAsType(source, R.id.ibtn_camera, "field 'ibtn_camera'", ImageButton.class);
    target.RelFragile = Utils.findRequiredViewAsType(source, R.id.RelFragile, "field 'RelFragile'", RelativeLayout.class);
    target.tvLabelMoreInfo = Utils.findRequiredViewAsType(source, R.id.tvLabelMoreInfo, "field 'tvLabelMoreInfo'", CustomTextView.class);
    // parcelImage is bound to ibtn_image and must be an ImageView; ibtn_dot, further down, is
    // typed as CustomTextView, not ImageButton.
    target.parcelImage = Utils.findRequiredViewAsType(source, R.id.ibtn_image, "field 'parcelImage'", ImageView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tvCost, "field 'tvCost'", CustomTextView.class);
    target.tvLabelMoreInfoOptional = Utils.findRequiredViewAsType(source, R.id.tvLabelMoreInfoOptional, "field 'tvLabelMoreInfoOptional'", CustomTextView.class);
    target.ibtn_dot = Utils.findRequiredViewAsType(source, R.id.ibtn_dot, "field 'ibtn_dot'", CustomTextView.class);
    // parcelImageProgressBar maps to parcel_image_progress_bar, so search by the id, not the field
    // name, when tracing this view in the layout.
    target.parcelImageProgressBar = Utils.findRequiredViewAsType(source, R.id.parcel_image_progress_bar, "field 'parcelImageProgressBar'", ProgressBar.class);
  }

  /**
   * Does nothing, so the target keeps all of these views after unbind.
   */
  @Override
  public void unbind() {
  }
}
