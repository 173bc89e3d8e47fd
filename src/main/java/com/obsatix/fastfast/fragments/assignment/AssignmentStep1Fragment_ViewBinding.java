package com.obsatix.fastfast.fragments.assignment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomTextView;
import com.google.android.material.tabs.TabLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class AssignmentStep1Fragment_ViewBinding implements Unbinder {
    /**
     * Binds each view of the step-one assignment layout into the fragment's fields by id.
     */
    public AssignmentStep1Fragment_ViewBinding(AssignmentStep1Fragment assignmentStep1Fragment, View view) {
        assignmentStep1Fragment.progress1 = c_2.b(view, R.id.progress1, "field 'progress1'", ProgressBar.class);
        assignmentStep1Fragment.progress2 = c_2.b(view, R.id.progress2, "field 'progress2'", ProgressBar.class);
        assignmentStep1Fragment.btn_arrange_delivery_step_01 = c_2.b(view, R.id.btn_arrange_delivery_step_01, "field 'btn_arrange_delivery_step_01'", CheckBox.class);
        assignmentStep1Fragment.btn_arrange_delivery_step_02 = c_2.b(view, R.id.btn_arrange_delivery_step_02, "field 'btn_arrange_delivery_step_02'", CheckBox.class);
        assignmentStep1Fragment.btn_arrange_delivery_step_03 = c_2.b(view, R.id.btn_arrange_delivery_step_03, "field 'btn_arrange_delivery_step_03'", CheckBox.class);
        assignmentStep1Fragment.pager_Map_Timeline = c_2.b(view, R.id.pager_Map_Timeline, "field 'pager_Map_Timeline'", ViewPager.class);
        assignmentStep1Fragment.ReyclerLocations = c_2.b(view, R.id.ReyclerLocations, "field 'ReyclerLocations'", RecyclerView.class);
        // Some field names differ from their ids: informationLayout is mainRelativeForMap, and
        // layout ids bind the bonus fields.
        assignmentStep1Fragment.informationLayout = c_2.b(view, R.id.mainRelativeForMap, "field 'informationLayout'", RelativeLayout.class);
        assignmentStep1Fragment.RelTrans = c_2.b(view, R.id.RelTrans, "field 'RelTrans'", RelativeLayout.class);
        assignmentStep1Fragment.tvLabelBonus = c_2.b(view, R.id.tvLabelBonus, "field 'tvLabelBonus'", CustomTextView.class);
        // The sliding panel and scroll view bind to ids named sliding_layout and myScroll.
        assignmentStep1Fragment.slidingUpPanelLayout = c_2.b(view, R.id.sliding_layout, "field 'slidingUpPanelLayout'", SlidingUpPanelLayout.class);
        assignmentStep1Fragment.scrollView = c_2.b(view, R.id.myScroll, "field 'scrollView'", ScrollView.class);
        assignmentStep1Fragment.tvLabelDelieveryTime = c_2.b(view, R.id.tvLabelDelieveryTime, "field 'tvLabelDelieveryTime'", CustomTextView.class);
        assignmentStep1Fragment.tvCost = c_2.b(view, R.id.tvCost, "field 'tvCost'", CustomTextView.class);
        assignmentStep1Fragment.tvItemAndDistanceValue = c_2.b(view, R.id.tvItemAndDistanceValue, "field 'tvItemAndDistanceValue'", CustomTextView.class);
        assignmentStep1Fragment.tvLabelType = c_2.b(view, R.id.tvLabelType, "field 'tvLabelType'", CustomTextView.class);
        assignmentStep1Fragment.tvTypeValue = c_2.b(view, R.id.tvTypeValue, "field 'tvTypeValue'", CustomTextView.class);
        assignmentStep1Fragment.tvSurchargeValue = c_2.b(view, R.id.tvSurchargeValue, "field 'tvSurchargeValue'", CustomTextView.class);
        assignmentStep1Fragment.tvLabelSurcharge = c_2.b(view, R.id.tvLabelSurcharge, "field 'tvLabelSurcharge'", CustomTextView.class);
        assignmentStep1Fragment.tvBonusValue = c_2.b(view, R.id.tvBonusValue, "field 'tvBonusValue'", CustomTextView.class);
        assignmentStep1Fragment.tvLabelPromo = c_2.b(view, R.id.tvLabelPromo, "field 'tvLabelPromo'", CustomTextView.class);
        assignmentStep1Fragment.tvPromoValue = c_2.b(view, R.id.tvPromoValue, "field 'tvPromoValue'", CustomTextView.class);
        assignmentStep1Fragment.imgParcel = c_2.b(view, R.id.imgParcel, "field 'imgParcel'", ImageView.class);
        assignmentStep1Fragment.tvParcelType = c_2.b(view, R.id.tvParcelType, "field 'tvParcelType'", CustomTextView.class);
        // tvParcelTypeValue is bound to the weight value id, not a parcel-type id.
        assignmentStep1Fragment.tvParcelTypeValue = c_2.b(view, R.id.tvWeightValue, "field 'tvParcelTypeValue'", CustomTextView.class);
        assignmentStep1Fragment.tvMoreInfo = c_2.b(view, R.id.tvMoreInfo, "field 'tvMoreInfo'", CustomTextView.class);
        assignmentStep1Fragment.circle_Fragile = c_2.b(view, R.id.circle_Fragile, "field 'circle_Fragile'", ImageButton.class);
        assignmentStep1Fragment.RelDriveInfo = c_2.b(view, R.id.RelDriveInfo, "field 'RelDriveInfo'", RelativeLayout.class);
        assignmentStep1Fragment.tvOrderID = c_2.b(view, R.id.tvOrderID, "field 'tvOrderID'", CustomTextView.class);
        assignmentStep1Fragment.tvOrderIDValue = c_2.b(view, R.id.tvOrderIDValue, "field 'tvOrderIDValue'", CustomTextView.class);
        assignmentStep1Fragment.tvDriverName = c_2.b(view, R.id.tvDriverName, "field 'tvDriverName'", CustomTextView.class);
        assignmentStep1Fragment.tvCarPlateValue = c_2.b(view, R.id.tvCarPlateValue, "field 'tvCarPlateValue'", CustomTextView.class);
        assignmentStep1Fragment.RelMobile = c_2.b(view, R.id.RelMobile, "field 'RelMobile'", RelativeLayout.class);
        assignmentStep1Fragment.tvMobileValue = c_2.b(view, R.id.tvMobileValue, "field 'tvMobileValue'", CustomTextView.class);
        assignmentStep1Fragment.img_driver = c_2.b(view, R.id.img_driver, "field 'img_driver'", CircleImageView.class);
        // LinButton holds the bonus button area, LinAddBonus is the add-bonus button and LinBonus
        // is the bonus display.
        assignmentStep1Fragment.bonusButtonLayout = c_2.b(view, R.id.LinButton, "field 'bonusButtonLayout'", LinearLayout.class);
        assignmentStep1Fragment.bonusButton = c_2.b(view, R.id.LinAddBonus, "field 'bonusButton'", LinearLayout.class);
        assignmentStep1Fragment.bonusLayout = c_2.b(view, R.id.LinBonus, "field 'bonusLayout'", LinearLayout.class);
        assignmentStep1Fragment.bonusDesTv = c_2.b(view, R.id.tvBonus, "field 'bonusDesTv'", TextView.class);
        assignmentStep1Fragment.tvAddBonus = c_2.b(view, R.id.tvAddBonus, "field 'tvAddBonus'", TextView.class);
        assignmentStep1Fragment.relImage = c_2.b(view, R.id.RelImage, "field 'relImage'", RelativeLayout.class);
        assignmentStep1Fragment.imgImageParcel = c_2.b(view, R.id.img_parcel, "field 'imgImageParcel'", CircleImageView.class);
        // The frame that hosts the uncontactable dialog fragment.
        assignmentStep1Fragment.uncontactableDialogFrame = c_2.b(view, R.id.uncontactable_dialog_fragment_frame, "field 'uncontactableDialogFrame'", FrameLayout.class);
        assignmentStep1Fragment.tabLayout = c_2.b(view, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    }
}
