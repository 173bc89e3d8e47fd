/*
 * Looks up 44 views in the given root by id, casts each to its declared class and stores it in a
 * field of AssignmentStep1Fragment, then sets all 44 back to null on unbind. Binding must run
 * before the fragment reads these fields, and unbind runs at most once. Several field names differ
 * from their ids, so the layout id, not the field name, decides which view a field gets.
 */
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
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomTextView;
import com.google.android.material.tabs.TabLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class AssignmentStep1Fragment_ViewBinding implements Unbinder {
    protected AssignmentStep1Fragment target;

    /**
     * target is kept so unbind knows which fragment to clear; the constructor performs every
     * lookup at once.
     */
    public AssignmentStep1Fragment_ViewBinding(AssignmentStep1Fragment assignmentStep1Fragment, View view) {
        this.target = assignmentStep1Fragment;

        // Lookups run in order and a failing one throws, so a missing id leaves the fields before
        // it set and the fields after it untouched.
        assignmentStep1Fragment.progress1 = Utils.findRequiredViewAsType(view, R.id.progress1, "field 'progress1'", ProgressBar.class);
        assignmentStep1Fragment.progress2 = Utils.findRequiredViewAsType(view, R.id.progress2, "field 'progress2'", ProgressBar.class);
        // The three step buttons are bound as CheckBox, so the layout must declare these ids as
        // CheckBox or a subclass, or the cast fails.
        assignmentStep1Fragment.btn_arrange_delivery_step_01 = Utils.findRequiredViewAsType(view, R.id.btn_arrange_delivery_step_01, "field 'btn_arrange_delivery_step_01'", CheckBox.class);
        assignmentStep1Fragment.btn_arrange_delivery_step_02 = Utils.findRequiredViewAsType(view, R.id.btn_arrange_delivery_step_02, "field 'btn_arrange_delivery_step_02'", CheckBox.class);
        assignmentStep1Fragment.btn_arrange_delivery_step_03 = Utils.findRequiredViewAsType(view, R.id.btn_arrange_delivery_step_03, "field 'btn_arrange_delivery_step_03'", CheckBox.class);
        // These must be the androidx ViewPager and RecyclerView classes or subclasses for the
        // typed lookup to succeed.
        assignmentStep1Fragment.pager_Map_Timeline = Utils.findRequiredViewAsType(view, R.id.pager_Map_Timeline, "field 'pager_Map_Timeline'", ViewPager.class);
        assignmentStep1Fragment.ReyclerLocations = Utils.findRequiredViewAsType(view, R.id.ReyclerLocations, "field 'ReyclerLocations'", RecyclerView.class);
        // informationLayout reads mainRelativeForMap, so searching the layout for an id named
        // after the field finds nothing.
        assignmentStep1Fragment.informationLayout = Utils.findRequiredViewAsType(view, R.id.mainRelativeForMap, "field 'informationLayout'", RelativeLayout.class);
        assignmentStep1Fragment.RelTrans = Utils.findRequiredViewAsType(view, R.id.RelTrans, "field 'RelTrans'", RelativeLayout.class);
        assignmentStep1Fragment.tvLabelBonus = Utils.findRequiredViewAsType(view, R.id.tvLabelBonus, "field 'tvLabelBonus'", CustomTextView.class);
        // slidingUpPanelLayout comes from sliding_layout and must be the sothree
        // SlidingUpPanelLayout; scrollView below reads myScroll.
        assignmentStep1Fragment.slidingUpPanelLayout = Utils.findRequiredViewAsType(view, R.id.sliding_layout, "field 'slidingUpPanelLayout'", SlidingUpPanelLayout.class);
        assignmentStep1Fragment.scrollView = Utils.findRequiredViewAsType(view, R.id.myScroll, "field 'scrollView'", ScrollView.class);
        assignmentStep1Fragment.tvLabelDelieveryTime = Utils.findRequiredViewAsType(view, R.id.tvLabelDelieveryTime, "field 'tvLabelDelieveryTime'", CustomTextView.class);
        // The cost, type, surcharge, bonus and promo label and value views are all CustomTextView,
        // so the layout must use that class for each of these ids.
        assignmentStep1Fragment.tvCost = Utils.findRequiredViewAsType(view, R.id.tvCost, "field 'tvCost'", CustomTextView.class);
        assignmentStep1Fragment.tvItemAndDistanceValue = Utils.findRequiredViewAsType(view, R.id.tvItemAndDistanceValue, "field 'tvItemAndDistanceValue'", CustomTextView.class);
        assignmentStep1Fragment.tvLabelType = Utils.findRequiredViewAsType(view, R.id.tvLabelType, "field 'tvLabelType'", CustomTextView.class);
        assignmentStep1Fragment.tvTypeValue = Utils.findRequiredViewAsType(view, R.id.tvTypeValue, "field 'tvTypeValue'", CustomTextView.class);
        assignmentStep1Fragment.tvSurchargeValue = Utils.findRequiredViewAsType(view, R.id.tvSurchargeValue, "field 'tvSurchargeValue'", CustomTextView.class);
        assignmentStep1Fragment.tvLabelSurcharge = Utils.findRequiredViewAsType(view, R.id.tvLabelSurcharge, "field 'tvLabelSurcharge'", CustomTextView.class);
        assignmentStep1Fragment.tvBonusValue = Utils.findRequiredViewAsType(view, R.id.tvBonusValue, "field 'tvBonusValue'", CustomTextView.class);
        assignmentStep1Fragment.tvLabelPromo = Utils.findRequiredViewAsType(view, R.id.tvLabelPromo, "field 'tvLabelPromo'", CustomTextView.class);
        assignmentStep1Fragment.tvPromoValue = Utils.findRequiredViewAsType(view, R.id.tvPromoValue, "field 'tvPromoValue'", CustomTextView.class);
        assignmentStep1Fragment.imgParcel = Utils.findRequiredViewAsType(view, R.id.imgParcel, "field 'imgParcel'", ImageView.class);
        assignmentStep1Fragment.tvParcelType = Utils.findRequiredViewAsType(view, R.id.tvParcelType, "field 'tvParcelType'", CustomTextView.class);
        // tvParcelTypeValue is read from tvWeightValue, not from an id matching its name; renaming
        // either side must keep this pairing.
        assignmentStep1Fragment.tvParcelTypeValue = Utils.findRequiredViewAsType(view, R.id.tvWeightValue, "field 'tvParcelTypeValue'", CustomTextView.class);
        assignmentStep1Fragment.tvMoreInfo = Utils.findRequiredViewAsType(view, R.id.tvMoreInfo, "field 'tvMoreInfo'", CustomTextView.class);
        assignmentStep1Fragment.circle_Fragile = Utils.findRequiredViewAsType(view, R.id.circle_Fragile, "field 'circle_Fragile'", ImageButton.class);
        assignmentStep1Fragment.RelDriveInfo = Utils.findRequiredViewAsType(view, R.id.RelDriveInfo, "field 'RelDriveInfo'", RelativeLayout.class);
        // The order and driver views must exist in this layout even when hidden, because
        // findViewById finds invisible views but a missing one makes binding throw.
        assignmentStep1Fragment.tvOrderID = Utils.findRequiredViewAsType(view, R.id.tvOrderID, "field 'tvOrderID'", CustomTextView.class);
        assignmentStep1Fragment.tvOrderIDValue = Utils.findRequiredViewAsType(view, R.id.tvOrderIDValue, "field 'tvOrderIDValue'", CustomTextView.class);
        assignmentStep1Fragment.tvDriverName = Utils.findRequiredViewAsType(view, R.id.tvDriverName, "field 'tvDriverName'", CustomTextView.class);
        assignmentStep1Fragment.tvCarPlateValue = Utils.findRequiredViewAsType(view, R.id.tvCarPlateValue, "field 'tvCarPlateValue'", CustomTextView.class);
        assignmentStep1Fragment.RelMobile = Utils.findRequiredViewAsType(view, R.id.RelMobile, "field 'RelMobile'", RelativeLayout.class);
        assignmentStep1Fragment.tvMobileValue = Utils.findRequiredViewAsType(view, R.id.tvMobileValue, "field 'tvMobileValue'", CustomTextView.class);
        // img_driver, and imgImageParcel below, use CircleImageView, so those ids must point to
        // that class.
        assignmentStep1Fragment.img_driver = Utils.findRequiredViewAsType(view, R.id.img_driver, "field 'img_driver'", CircleImageView.class);
        // The three bonus layouts read LinButton, LinAddBonus and LinBonus. All three are
        // LinearLayout, so a swapped id raises no cast error and silently binds the wrong view.
        assignmentStep1Fragment.bonusButtonLayout = Utils.findRequiredViewAsType(view, R.id.LinButton, "field 'bonusButtonLayout'", LinearLayout.class);
        assignmentStep1Fragment.bonusButton = Utils.findRequiredViewAsType(view, R.id.LinAddBonus, "field 'bonusButton'", LinearLayout.class);
        assignmentStep1Fragment.bonusLayout = Utils.findRequiredViewAsType(view, R.id.LinBonus, "field 'bonusLayout'", LinearLayout.class);
        // bonusDesTv and tvAddBonus are plain TextView, unlike the CustomTextView fields, so code
        // can rely only on TextView methods for them.
        assignmentStep1Fragment.bonusDesTv = Utils.findRequiredViewAsType(view, R.id.tvBonus, "field 'bonusDesTv'", TextView.class);
        assignmentStep1Fragment.tvAddBonus = Utils.findRequiredViewAsType(view, R.id.tvAddBonus, "field 'tvAddBonus'", TextView.class);
        // imgImageParcel reads img_parcel as a CircleImageView, while the similarly named
        // imgParcel above reads imgParcel as an ImageView.
        assignmentStep1Fragment.relImage = Utils.findRequiredViewAsType(view, R.id.RelImage, "field 'relImage'", RelativeLayout.class);
        assignmentStep1Fragment.imgImageParcel = Utils.findRequiredViewAsType(view, R.id.img_parcel, "field 'imgImageParcel'", CircleImageView.class);
        assignmentStep1Fragment.uncontactableDialogFrame = Utils.findRequiredViewAsType(view, R.id.uncontactable_dialog_fragment_frame, "field 'uncontactableDialogFrame'", FrameLayout.class);
        // tabLayout is the material TabLayout and the last lookup, so it is set only if all 43
        // before it succeeded.
        assignmentStep1Fragment.tabLayout = Utils.findRequiredViewAsType(view, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    }

    public void unbind() {
        AssignmentStep1Fragment target = this.target;
        // As in the other bindings, a second unbind throws because the first has already cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared in the order they were set, releasing the fragment's references to
        // the old view tree; code in the fragment that reads them afterwards gets null.
        target.progress1 = null;
        target.progress2 = null;
        target.btn_arrange_delivery_step_01 = null;
        target.btn_arrange_delivery_step_02 = null;
        target.btn_arrange_delivery_step_03 = null;
        target.pager_Map_Timeline = null;
        target.ReyclerLocations = null;
        target.informationLayout = null;
        target.RelTrans = null;
        target.tvLabelBonus = null;
        target.slidingUpPanelLayout = null;
        target.scrollView = null;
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
        target.circle_Fragile = null;
        target.RelDriveInfo = null;
        target.tvOrderID = null;
        target.tvOrderIDValue = null;
        target.tvDriverName = null;
        target.tvCarPlateValue = null;
        target.RelMobile = null;
        target.tvMobileValue = null;
        target.img_driver = null;
        target.bonusButtonLayout = null;
        target.bonusButton = null;
        target.bonusLayout = null;
        target.bonusDesTv = null;
        target.tvAddBonus = null;
        target.relImage = null;
        target.imgImageParcel = null;
        target.uncontactableDialogFrame = null;
        target.tabLayout = null;
    }
}
