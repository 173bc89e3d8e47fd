/*
 * Binds the views that the completed-assignment screen needs onto the fields of a
 * CompletedFragment, using ButterKnife's generated-binding pattern. The constructor looks up each
 * view by resource id inside the given root view, checks its type, and writes it straight into the
 * matching fragment field. unbind later clears those same fields and drops the reference to the
 * fragment. The binding must be built before the fragment touches any of these fields, and unbind
 * may run only once per binding.
 */
package com.obsatix.fastfast.fragments.assignment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomEditView;
import com.obsatix.fastfast.views.CustomTextView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The target reference also acts as the bound flag: non-null from the constructor until unbind,
 * null afterwards.
 */
public class CompletedFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind so that the binding no longer keeps the fragment reachable.
     */
    protected CompletedFragment target;

    /**
     * Each lookup goes through findRequiredViewAsType, which throws IllegalStateException if the
     * id is absent from the view tree or the view is not of the given class. A layout missing any
     * one of these ids therefore makes construction fail, and fields assigned before the failing
     * line stay set. The quoted field string is used only to build that error message.
     */
    public CompletedFragment_ViewBinding(CompletedFragment completedFragment, View view) {
        this.target = completedFragment;

        // The two ProgressBars and the three step CheckBoxes are bound like any other field; the
        // views need no particular order in the layout.
        completedFragment.progress1 = Utils.findRequiredViewAsType(view, R.id.progress1, "field 'progress1'", ProgressBar.class);
        completedFragment.progress2 = Utils.findRequiredViewAsType(view, R.id.progress2, "field 'progress2'", ProgressBar.class);
        completedFragment.btn_arrange_delivery_step_01 = Utils.findRequiredViewAsType(view, R.id.btn_arrange_delivery_step_01, "field 'btn_arrange_delivery_step_01'", CheckBox.class);
        completedFragment.btn_arrange_delivery_step_02 = Utils.findRequiredViewAsType(view, R.id.btn_arrange_delivery_step_02, "field 'btn_arrange_delivery_step_02'", CheckBox.class);
        completedFragment.btn_arrange_delivery_step_03 = Utils.findRequiredViewAsType(view, R.id.btn_arrange_delivery_step_03, "field 'btn_arrange_delivery_step_03'", CheckBox.class);
        completedFragment.tvBookingIDCompleted = Utils.findRequiredViewAsType(view, R.id.tvBookingIDCompleted, "field 'tvBookingIDCompleted'", CustomTextView.class);
        completedFragment.tvDateTime = Utils.findRequiredViewAsType(view, R.id.tvDateTime, "field 'tvDateTime'", CustomTextView.class);
        completedFragment.etFeedback = Utils.findRequiredViewAsType(view, R.id.etFeedback, "field 'etFeedback'", CustomEditView.class);
        completedFragment.ratingbar = Utils.findRequiredViewAsType(view, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
        // btnYes and btnNo are bound as LinearLayouts rather than Buttons, so the layout must
        // declare them as LinearLayout or a subclass, or the type check throws.
        completedFragment.btnYes = Utils.findRequiredViewAsType(view, R.id.btnYes, "field 'btnYes'", LinearLayout.class);
        completedFragment.btnNo = Utils.findRequiredViewAsType(view, R.id.btnNo, "field 'btnNo'", LinearLayout.class);
        completedFragment.btnSubmit = Utils.findRequiredViewAsType(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        // SlidingUpPanelLayout comes from an external library, so the layout must use that exact
        // class for the sliding_layout id.
        completedFragment.sliding_layout = Utils.findRequiredViewAsType(view, R.id.sliding_layout, "field 'sliding_layout'", SlidingUpPanelLayout.class);
        completedFragment.tvLabelDelieveryTime = Utils.findRequiredViewAsType(view, R.id.tvLabelDelieveryTime, "field 'tvLabelDelieveryTime'", CustomTextView.class);
        completedFragment.tvCost = Utils.findRequiredViewAsType(view, R.id.tvCost, "field 'tvCost'", CustomTextView.class);
        completedFragment.tvItemAndDistanceValue = Utils.findRequiredViewAsType(view, R.id.tvItemAndDistanceValue, "field 'tvItemAndDistanceValue'", CustomTextView.class);
        completedFragment.tvLabelType = Utils.findRequiredViewAsType(view, R.id.tvLabelType, "field 'tvLabelType'", CustomTextView.class);
        completedFragment.tvTypeValue = Utils.findRequiredViewAsType(view, R.id.tvTypeValue, "field 'tvTypeValue'", CustomTextView.class);
        completedFragment.tvSurchargeValue = Utils.findRequiredViewAsType(view, R.id.tvSurchargeValue, "field 'tvSurchargeValue'", CustomTextView.class);
        completedFragment.tvLabelSurcharge = Utils.findRequiredViewAsType(view, R.id.tvLabelSurcharge, "field 'tvLabelSurcharge'", CustomTextView.class);
        completedFragment.tvLabelBonus = Utils.findRequiredViewAsType(view, R.id.tvLabelBonus, "field 'tvLabelBonus'", CustomTextView.class);
        completedFragment.tvBonusValue = Utils.findRequiredViewAsType(view, R.id.tvBonusValue, "field 'tvBonusValue'", CustomTextView.class);
        completedFragment.tvLabelPromo = Utils.findRequiredViewAsType(view, R.id.tvLabelPromo, "field 'tvLabelPromo'", CustomTextView.class);
        completedFragment.tvPromoValue = Utils.findRequiredViewAsType(view, R.id.tvPromoValue, "field 'tvPromoValue'", CustomTextView.class);
        completedFragment.imgParcel = Utils.findRequiredViewAsType(view, R.id.imgParcel, "field 'imgParcel'", ImageView.class);
        completedFragment.tvParcelType = Utils.findRequiredViewAsType(view, R.id.tvParcelType, "field 'tvParcelType'", CustomTextView.class);
        // The field name and the id differ here: tvParcelTypeValue receives the view whose id is
        // tvWeightValue. Renaming either the field or the id means editing this line by hand.
        completedFragment.tvParcelTypeValue = Utils.findRequiredViewAsType(view, R.id.tvWeightValue, "field 'tvParcelTypeValue'", CustomTextView.class);
        completedFragment.tvMoreInfo = Utils.findRequiredViewAsType(view, R.id.tvMoreInfo, "field 'tvMoreInfo'", CustomTextView.class);
        // More field and id names that do not match: layout_image is taken from the RelImage id,
        // and imgImageParcel from img_parcel. imgImageParcel is a CircleImageView, separate from
        // the plain ImageView imgParcel bound above.
        completedFragment.layout_image = Utils.findRequiredViewAsType(view, R.id.RelImage, "field 'layout_image'", RelativeLayout.class);
        completedFragment.imgImageParcel = Utils.findRequiredViewAsType(view, R.id.img_parcel, "field 'imgImageParcel'", CircleImageView.class);
        // circle_Fragile is bound as an ImageButton, so a plain ImageView with this id would fail
        // the type check.
        completedFragment.circle_Fragile = Utils.findRequiredViewAsType(view, R.id.circle_Fragile, "field 'circle_Fragile'", ImageButton.class);
        completedFragment.RelDriveInfo = Utils.findRequiredViewAsType(view, R.id.RelDriveInfo, "field 'RelDriveInfo'", RelativeLayout.class);
        completedFragment.tvOrderID = Utils.findRequiredViewAsType(view, R.id.tvOrderID, "field 'tvOrderID'", CustomTextView.class);
        completedFragment.tvOrderIDValue = Utils.findRequiredViewAsType(view, R.id.tvOrderIDValue, "field 'tvOrderIDValue'", CustomTextView.class);
        completedFragment.tvDriverName = Utils.findRequiredViewAsType(view, R.id.tvDriverName, "field 'tvDriverName'", CustomTextView.class);
        completedFragment.tvCarPlateValue = Utils.findRequiredViewAsType(view, R.id.tvCarPlateValue, "field 'tvCarPlateValue'", CustomTextView.class);
        completedFragment.RelMobile = Utils.findRequiredViewAsType(view, R.id.RelMobile, "field 'RelMobile'", RelativeLayout.class);
        completedFragment.tvMobileValue = Utils.findRequiredViewAsType(view, R.id.tvMobileValue, "field 'tvMobileValue'", CustomTextView.class);
        completedFragment.img_driver = Utils.findRequiredViewAsType(view, R.id.img_driver, "field 'img_driver'", CircleImageView.class);
        // The field and the id share the spelling ReyclerLocations, so both must change together.
        completedFragment.ReyclerLocations = Utils.findRequiredViewAsType(view, R.id.ReyclerLocations, "field 'ReyclerLocations'", RecyclerView.class);
        completedFragment.img_heart = Utils.findRequiredViewAsType(view, R.id.img_heart, "field 'img_heart'", ImageView.class);
        completedFragment.btnFav = Utils.findRequiredViewAsType(view, R.id.btnFav, "field 'btnFav'", LinearLayout.class);
        // scrollView is taken from the myScroll id, which is another place where the names differ.
        completedFragment.scrollView = Utils.findRequiredViewAsType(view, R.id.myScroll, "field 'scrollView'", ScrollView.class);
    }

    /**
     * Calling unbind a second time throws instead of doing nothing, because the first call has
     * already cleared target.
     */
    public void unbind() {
        CompletedFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before any field is touched, so a repeat call is caught by the check
        // above even if one of the following assignments were to fail.
        this.target = null;

        // Every field set in the constructor is nulled here, so the fragment no longer holds any
        // view from this layout. Code that reads these fields after unbind will see null.
        target.progress1 = null;
        target.progress2 = null;
        target.btn_arrange_delivery_step_01 = null;
        target.btn_arrange_delivery_step_02 = null;
        target.btn_arrange_delivery_step_03 = null;
        target.tvBookingIDCompleted = null;
        target.tvDateTime = null;
        target.etFeedback = null;
        target.ratingbar = null;
        target.btnYes = null;
        target.btnNo = null;
        target.btnSubmit = null;
        target.sliding_layout = null;
        target.tvLabelDelieveryTime = null;
        target.tvCost = null;
        target.tvItemAndDistanceValue = null;
        target.tvLabelType = null;
        target.tvTypeValue = null;
        target.tvSurchargeValue = null;
        target.tvLabelSurcharge = null;
        target.tvLabelBonus = null;
        target.tvBonusValue = null;
        target.tvLabelPromo = null;
        target.tvPromoValue = null;
        target.imgParcel = null;
        target.tvParcelType = null;
        target.tvParcelTypeValue = null;
        target.tvMoreInfo = null;
        target.layout_image = null;
        target.imgImageParcel = null;
        target.circle_Fragile = null;
        target.RelDriveInfo = null;
        target.tvOrderID = null;
        target.tvOrderIDValue = null;
        target.tvDriverName = null;
        target.tvCarPlateValue = null;
        target.RelMobile = null;
        target.tvMobileValue = null;
        target.img_driver = null;
        target.ReyclerLocations = null;
        target.img_heart = null;
        target.btnFav = null;
        target.scrollView = null;
    }
}
