/*
 * Connects each view field of CancelledFeedBackFragment to its view in the inflated layout when
 * ButterKnife binds the fragment, and sets every one of them back to null on unbind. The
 * constructor has to finish before the fragment's setup methods run, since they use these fields
 * directly. findRequiredViewAsType throws if an id is missing from the layout or its view has
 * another type, so the layout and these lookups have to change together.
 */
package com.obsatix.fastfast.fragments.assignment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomEditView;
import com.obsatix.fastfast.views.CustomTextView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the fragment only between binding and unbinding; a null target marks the binding as
 * already cleared.
 */
public class CancelledFeedBackFragment_ViewBinding implements Unbinder {
    protected CancelledFeedBackFragment target;

    /**
     * Each lookup passes a field description, so a failed lookup names the field that could not be
     * bound.
     */
    public CancelledFeedBackFragment_ViewBinding(CancelledFeedBackFragment cancelledFeedBackFragment, View view) {
        this.target = cancelledFeedBackFragment;

        cancelledFeedBackFragment.sliding_layout = Utils.findRequiredViewAsType(view, R.id.sliding_layout, "field 'sliding_layout'", SlidingUpPanelLayout.class);
        cancelledFeedBackFragment.Lin_Submit = Utils.findRequiredViewAsType(view, R.id.Lin_Submit, "field 'Lin_Submit'", LinearLayout.class);
        // RelTrans is the overlay the fragment fades in and out around the feedback-submitted
        // dialog.
        cancelledFeedBackFragment.RelTrans = Utils.findRequiredViewAsType(view, R.id.RelTrans, "field 'RelTrans'", RelativeLayout.class);
        // et_feedback is the field the fragment checks for emptiness and sends as the feedback
        // content.
        cancelledFeedBackFragment.et_feedback = Utils.findRequiredViewAsType(view, R.id.et_feedback, "field 'et_feedback'", CustomEditView.class);
        cancelledFeedBackFragment.tvLabelDelieveryTime = Utils.findRequiredViewAsType(view, R.id.tvLabelDelieveryTime, "field 'tvLabelDelieveryTime'", CustomTextView.class);
        cancelledFeedBackFragment.tvCost = Utils.findRequiredViewAsType(view, R.id.tvCost, "field 'tvCost'", CustomTextView.class);
        cancelledFeedBackFragment.tvItemAndDistanceValue = Utils.findRequiredViewAsType(view, R.id.tvItemAndDistanceValue, "field 'tvItemAndDistanceValue'", CustomTextView.class);
        cancelledFeedBackFragment.tvLabelType = Utils.findRequiredViewAsType(view, R.id.tvLabelType, "field 'tvLabelType'", CustomTextView.class);
        cancelledFeedBackFragment.tvTypeValue = Utils.findRequiredViewAsType(view, R.id.tvTypeValue, "field 'tvTypeValue'", CustomTextView.class);
        cancelledFeedBackFragment.tvSurchargeValue = Utils.findRequiredViewAsType(view, R.id.tvSurchargeValue, "field 'tvSurchargeValue'", CustomTextView.class);
        cancelledFeedBackFragment.tvLabelSurcharge = Utils.findRequiredViewAsType(view, R.id.tvLabelSurcharge, "field 'tvLabelSurcharge'", CustomTextView.class);
        cancelledFeedBackFragment.tvBonusValue = Utils.findRequiredViewAsType(view, R.id.tvBonusValue, "field 'tvBonusValue'", CustomTextView.class);
        cancelledFeedBackFragment.tvLabelPromo = Utils.findRequiredViewAsType(view, R.id.tvLabelPromo, "field 'tvLabelPromo'", CustomTextView.class);
        cancelledFeedBackFragment.tvPromoValue = Utils.findRequiredViewAsType(view, R.id.tvPromoValue, "field 'tvPromoValue'", CustomTextView.class);
        cancelledFeedBackFragment.imgParcel = Utils.findRequiredViewAsType(view, R.id.imgParcel, "field 'imgParcel'", ImageView.class);
        cancelledFeedBackFragment.tvParcelType = Utils.findRequiredViewAsType(view, R.id.tvParcelType, "field 'tvParcelType'", CustomTextView.class);
        // tvParcelTypeValue is looked up by the tvWeightValue id, so renaming either one has to
        // keep this pairing.
        cancelledFeedBackFragment.tvParcelTypeValue = Utils.findRequiredViewAsType(view, R.id.tvWeightValue, "field 'tvParcelTypeValue'", CustomTextView.class);
        cancelledFeedBackFragment.tvMoreInfo = Utils.findRequiredViewAsType(view, R.id.tvMoreInfo, "field 'tvMoreInfo'", CustomTextView.class);
        // imgImagePacel is looked up by the img_parcel id and must be a CircleImageView in the
        // layout.
        cancelledFeedBackFragment.imgImagePacel = Utils.findRequiredViewAsType(view, R.id.img_parcel, "field 'imgImagePacel'", CircleImageView.class);
        cancelledFeedBackFragment.circle_Fragile = Utils.findRequiredViewAsType(view, R.id.circle_Fragile, "field 'circle_Fragile'", ImageButton.class);
        cancelledFeedBackFragment.RelDriveInfo = Utils.findRequiredViewAsType(view, R.id.RelDriveInfo, "field 'RelDriveInfo'", RelativeLayout.class);
        cancelledFeedBackFragment.tvOrderID = Utils.findRequiredViewAsType(view, R.id.tvOrderID, "field 'tvOrderID'", CustomTextView.class);
        cancelledFeedBackFragment.tvOrderIDValue = Utils.findRequiredViewAsType(view, R.id.tvOrderIDValue, "field 'tvOrderIDValue'", CustomTextView.class);
        cancelledFeedBackFragment.tvDriverName = Utils.findRequiredViewAsType(view, R.id.tvDriverName, "field 'tvDriverName'", CustomTextView.class);
        cancelledFeedBackFragment.tvCarPlateValue = Utils.findRequiredViewAsType(view, R.id.tvCarPlateValue, "field 'tvCarPlateValue'", CustomTextView.class);
        cancelledFeedBackFragment.RelMobile = Utils.findRequiredViewAsType(view, R.id.RelMobile, "field 'RelMobile'", RelativeLayout.class);
        cancelledFeedBackFragment.tvMobileValue = Utils.findRequiredViewAsType(view, R.id.tvMobileValue, "field 'tvMobileValue'", CustomTextView.class);
        cancelledFeedBackFragment.img_driver = Utils.findRequiredViewAsType(view, R.id.img_driver, "field 'img_driver'", CircleImageView.class);
        // setupRecyclerView relies on this field being set when it adds the decoration, layout
        // manager and adapter.
        cancelledFeedBackFragment.ReyclerLocations = Utils.findRequiredViewAsType(view, R.id.ReyclerLocations, "field 'ReyclerLocations'", RecyclerView.class);
    }

    /**
     * Can run only once per binding: the target reference is cleared before the fields, and a
     * second call throws instead of touching the fragment again.
     */
    public void unbind() {
        CancelledFeedBackFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here so the fragment stops holding its
        // views; a field added to the constructor needs a matching line here.
        target.sliding_layout = null;
        target.Lin_Submit = null;
        target.RelTrans = null;
        target.et_feedback = null;
        target.tvLabelDelieveryTime = null;
        target.tvCost = null;
        target.tvItemAndDistanceValue = null;
        target.tvLabelType = null;
        target.tvTypeValue = null;
        target.tvSurchargeValue = null;
        target.tvLabelSurcharge = null;
        target.tvBonusValue = null;
        target.tvLabelPromo = null;
        target.tvPromoValue = null;
        target.imgParcel = null;
        target.tvParcelType = null;
        target.tvParcelTypeValue = null;
        target.tvMoreInfo = null;
        target.imgImagePacel = null;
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
    }
}
