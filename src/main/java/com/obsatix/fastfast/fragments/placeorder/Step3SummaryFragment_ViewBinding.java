/*
 * Connects the view fields of Step3SummaryFragment to views in its inflated layout. The
 * constructor looks up each id under the source view, casts the view to the declared class and
 * assigns it to the target field, in the order written. Every lookup is required, so a missing id
 * or a wrong widget class throws during construction and leaves the later fields unset. Several
 * ids (LinNext, RelTrans, btnInn, tvHeader, ibtnBack, RelTop) are also bound with the same classes
 * by the step 2 binding, so both layouts must define them that way. Unbinding does no work.
 */
package com.obsatix.fastfast.fragments.placeorder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomEditView;
import com.obsatix.fastfast.views.CustomTextView;
import com.facebook.login.widget.LoginButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds no fields of its own; every bound view is stored on the target fragment.
 */
public class Step3SummaryFragment_ViewBinding implements Unbinder {

    /**
     * source must be a view whose hierarchy contains every id below, because each Utils call
     * searches it by id and fails on the first one it cannot find.
     */
    public Step3SummaryFragment_ViewBinding(final Step3SummaryFragment target, View source) {

        target.tvLabelDelieveryTime = Utils.findRequiredViewAsType(source, R.id.tvLabelDelieveryTime, "field 'tvLabelDelieveryTime'", CustomTextView.class);
        target.tvItemAndDistancekm = Utils.findRequiredViewAsType(source, R.id.tvItemAndDistancekm, "field 'tvItemAndDistancekm'", CustomTextView.class);
        target.tvItemAndDistanceValue = Utils.findRequiredViewAsType(source, R.id.tvItemAndDistanceValue, "field 'tvItemAndDistanceValue'", CustomTextView.class);
        target.RelAdditionalFee = Utils.findRequiredViewAsType(source, R.id.RelAdditionalFee, "field 'RelAdditionalFee'", RelativeLayout.class);
        target.tvLabelAdditionalFee = Utils.findRequiredViewAsType(source, R.id.tvLabelAdditionalFee, "field 'tvLabelAdditionalFee'", CustomTextView.class);
        target.tvLabelAdditionalFeeValue = Utils.findRequiredViewAsType(source, R.id.tvLabelAdditionalFeeValue, "field 'tvLabelAdditionalFeeValue'", CustomTextView.class);
        target.RelSurcharge = Utils.findRequiredViewAsType(source, R.id.RelSurcharge, "field 'RelSurcharge'", RelativeLayout.class);
        target.tvLabelSurcharge = Utils.findRequiredViewAsType(source, R.id.tvLabelSurcharge, "field 'tvLabelSurcharge'", CustomTextView.class);
        target.tvSurchargeTime = Utils.findRequiredViewAsType(source, R.id.tvSurchargeTime, "field 'tvSurchargeTime'", CustomTextView.class);
        target.tvSurchargeValue = Utils.findRequiredViewAsType(source, R.id.tvSurchargeValue, "field 'tvSurchargeValue'", CustomTextView.class);
        target.tvCost = Utils.findRequiredViewAsType(source, R.id.tvCost, "field 'tvCost'", CustomTextView.class);
        // This binding only finds the Spinner; it attaches no adapter or listener to it.
        target.paymentSpinner = Utils.findRequiredViewAsType(source, R.id.payment_spinner, "field 'paymentSpinner'", Spinner.class);
        // The field name differs from the id: ibtExpandParcelType is bound to ibtndown, and a
        // failure message would name the field rather than the id.
        target.ibtExpandParcelType = Utils.findRequiredViewAsType(source, R.id.ibtndown, "field 'ibtExpandParcelType'", ImageButton.class);
        target.RelParcelTypeDetails = Utils.findRequiredViewAsType(source, R.id.RelParcelTypeDetails, "field 'RelParcelTypeDetails'", RelativeLayout.class);
        target.RecyclerDestination = Utils.findRequiredViewAsType(source, R.id.RecyclerDestination, "field 'RecyclerDestination'", RecyclerView.class);
        target.ibtnExpandLocation = Utils.findRequiredViewAsType(source, R.id.ibtnExpandLocation, "field 'ibtnExpandLocation'", ImageButton.class);
        target.LinDetails_pickup = Utils.findRequiredViewAsType(source, R.id.LinDetails_pickup, "field 'LinDetails_pickup'", LinearLayout.class);
        // The three step buttons are bound from 03 down to 01; each lookup is independent, so the
        // order only decides which failure is reported first.
        target.btn_arrange_delivery_step_03 = Utils.findRequiredViewAsType(source, R.id.btn_arrange_delivery_step_03, "field 'btn_arrange_delivery_step_03'", ImageButton.class);
        target.btn_arrange_delivery_step_02 = Utils.findRequiredViewAsType(source, R.id.btn_arrange_delivery_step_02, "field 'btn_arrange_delivery_step_02'", ImageButton.class);
        target.btn_arrange_delivery_step_01 = Utils.findRequiredViewAsType(source, R.id.btn_arrange_delivery_step_01, "field 'btn_arrange_delivery_step_01'", ImageButton.class);
        target.LinNext = Utils.findRequiredViewAsType(source, R.id.LinNext, "field 'LinNext'", LinearLayout.class);
        target.RelTrans = Utils.findRequiredViewAsType(source, R.id.RelTrans, "field 'RelTrans'", RelativeLayout.class);
        target.tvParcelType = Utils.findRequiredViewAsType(source, R.id.tvParcelType, "field 'tvParcelType'", CustomTextView.class);
        target.tvWeightName = Utils.findRequiredViewAsType(source, R.id.tvWeightName, "field 'tvWeightName'", CustomTextView.class);
        target.tvMoreInfo = Utils.findRequiredViewAsType(source, R.id.tvMoreInfo, "field 'tvMoreInfo'", CustomTextView.class);
        target.relImage = Utils.findRequiredViewAsType(source, R.id.RelImage, "field 'relImage'", RelativeLayout.class);
        // CircleImageView comes from the hdodenhof library; img_parcel must use that class.
        // imgParcel, bound two lines below as a plain ImageView, is a separate view with a
        // near-identical name.
        target.imgImageParcel = Utils.findRequiredViewAsType(source, R.id.img_parcel, "field 'imgImageParcel'", CircleImageView.class);
        // circle_Fragile is cast to ImageButton, which has no checked property, so any on or off
        // state for it must be tracked outside the widget.
        target.circle_Fragile = Utils.findRequiredViewAsType(source, R.id.circle_Fragile, "field 'circle_Fragile'", ImageButton.class);
        target.imgParcel = Utils.findRequiredViewAsType(source, R.id.imgParcel, "field 'imgParcel'", ImageView.class);
        target.tvCharacter_pickup = Utils.findRequiredViewAsType(source, R.id.tvCharacter_pickup, "field 'tvCharacter_pickup'", CustomTextView.class);
        target.tv_Name_pickup = Utils.findRequiredViewAsType(source, R.id.tv_Name_pickup, "field 'tv_Name_pickup'", CustomTextView.class);
        // et_location_pickup, etName_pickup and etPhone_pickup are cast to CustomTextView, not
        // CustomEditView; only etPromocode below is bound as the edit class.
        target.et_location_pickup = Utils.findRequiredViewAsType(source, R.id.et_location_pickup, "field 'et_location_pickup'", CustomTextView.class);
        target.etName_pickup = Utils.findRequiredViewAsType(source, R.id.etName_pickup, "field 'etName_pickup'", CustomTextView.class);
        target.etPhone_pickup = Utils.findRequiredViewAsType(source, R.id.etPhone_pickup, "field 'etPhone_pickup'", CustomTextView.class);
        target.etPromocode = Utils.findRequiredViewAsType(source, R.id.etPromocode, "field 'etPromocode'", CustomEditView.class);
        // From here, promoValueTextView, promoInfoFrame, addPromoFrame and promoCodeRow are bound
        // under ids that differ from their field names, for example promoCodeRow under
        // RelPromocode.
        target.promoValueTextView = Utils.findRequiredViewAsType(source, R.id.tvPromoValue, "field 'promoValueTextView'", CustomTextView.class);
        target.img_remove = Utils.findRequiredViewAsType(source, R.id.img_remove, "field 'img_remove'", ImageButton.class);
        target.promoInfoFrame = Utils.findRequiredViewAsType(source, R.id.promo_info_frame, "field 'promoInfoFrame'", RelativeLayout.class);
        target.addPromoFrame = Utils.findRequiredViewAsType(source, R.id.add_promo_code_frame, "field 'addPromoFrame'", LinearLayout.class);
        target.promoCodeRow = Utils.findRequiredViewAsType(source, R.id.RelPromocode, "field 'promoCodeRow'", RelativeLayout.class);
        target.btnInn = Utils.findRequiredViewAsType(source, R.id.btnInn, "field 'btnInn'", LoginButton.class);
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", CustomTextView.class);
        target.ibtnBack = Utils.findRequiredViewAsType(source, R.id.ibtnBack, "field 'ibtnBack'", ImageButton.class);
        target.RelTop = Utils.findRequiredViewAsType(source, R.id.RelTop, "field 'RelTop'", RelativeLayout.class);
        target.orderIcon = Utils.findRequiredViewAsType(source, R.id.img_lightning, "field 'orderIcon'", ImageView.class);
        // pickUpNowTv is a plain TextView and orderIcon above is an ImageView, so the layout may
        // use any subclass of those classes for them.
        target.pickUpNowTv = Utils.findRequiredViewAsType(source, R.id.tvPickupNow, "field 'pickUpNowTv'", TextView.class);
    }

    /**
     * Does nothing; the target's fields are not cleared and keep their views after unbind.
     */
    @Override
    public void unbind() {

    }

}
