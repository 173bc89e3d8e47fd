/*
 * Connects the view fields of Step2AssignFragment to views in an inflated layout. The constructor
 * runs each lookup once, in the order written, against the given source view. It writes each
 * result straight into a field of the target, so every field is set before the constructor
 * returns. Each lookup is required: a missing id, or a view of the wrong class, stops construction
 * with an exception and leaves the later fields unset. Unbinding does no work, so the fields keep
 * their views after unbind is called.
 */
package com.obsatix.fastfast.fragments.placeorder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomEditView;
import com.obsatix.fastfast.views.CustomTextView;
import com.facebook.login.widget.LoginButton;

/**
 * Implements Unbinder so callers can hold and release this binding like any other ButterKnife
 * binding, though it keeps no state of its own.
 */
public class Step2AssignFragment_ViewBinding implements Unbinder {

    /**
     * source must be a view whose hierarchy contains every id below, because Utils searches source
     * and its descendants by id; target must expose the listed fields to this package.
     */
    public Step2AssignFragment_ViewBinding(final Step2AssignFragment target, View source) {

        // The field name and the id differ here (RelPickupLocation is bound to RelPickUp); if the
        // lookup or cast fails, the exception message names the quoted field, not the id.
        target.RelPickupLocation = Utils.findRequiredViewAsType(source, R.id.RelPickUp, "field 'RelPickupLocation'", RelativeLayout.class);
        target.RelCompany = Utils.findRequiredViewAsType(source, R.id.RelCompany, "field 'RelCompany'", RelativeLayout.class);
        target.RelUnitNumber = Utils.findRequiredViewAsType(source, R.id.RelUnitNumber, "field 'RelUnitNumber'", RelativeLayout.class);
        target.LinPersonal = Utils.findRequiredViewAsType(source, R.id.linPersonal, "field 'LinPersonal'", LinearLayout.class);
        target.RelInstruction = Utils.findRequiredViewAsType(source, R.id.RelInstruction, "field 'RelInstruction'", RelativeLayout.class);
        target.layout_Pickup = Utils.findRequiredViewAsType(source, R.id.layout_Pickup, "field 'layout_Pickup'", ConstraintLayout.class);
        target.Lin_circle_pick_up = Utils.findRequiredViewAsType(source, R.id.Lin_circle_pick_up, "field 'Lin_circle_pick_up'", LinearLayout.class);
        target.tvCharacterPickUp = Utils.findRequiredViewAsType(source, R.id.tvCharacterPickUp, "field 'tvCharacterPickUp'", CustomTextView.class);
        target.tvpickup = Utils.findRequiredViewAsType(source, R.id.tvpickup, "field 'tvpickup'", CustomTextView.class);
        target.etpickup = Utils.findRequiredViewAsType(source, R.id.etpickup, "field 'etpickup'", CustomEditView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tvCompany, "field 'tvCompany'", CustomTextView.class);
        target.etCompany = Utils.findRequiredViewAsType(source, R.id.etCompany, "field 'etCompany'", CustomEditView.class);
        target.tvUnitNo = Utils.findRequiredViewAsType(source, R.id.tvUnitNo, "field 'tvUnitNo'", CustomTextView.class);
        target.etUnitNo = Utils.findRequiredViewAsType(source, R.id.etUnitNo, "field 'etUnitNo'", CustomEditView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", CustomTextView.class);
        // etName is cast to AutoCompleteTextView rather than CustomEditView, so the layout must
        // declare that widget, or a subclass of it, under etName.
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", AutoCompleteTextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", CustomTextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", CustomEditView.class);
        target.tvInstruction = Utils.findRequiredViewAsType(source, R.id.tvInstruction, "field 'tvInstruction'", CustomTextView.class);
        target.etInstruction = Utils.findRequiredViewAsType(source, R.id.etInstruction, "field 'etInstruction'", CustomEditView.class);
        // findRequiredView skips the cast, so viewExpand accepts a view of any class as long as
        // the id exists; the same holds for viewCollapse, viewForReturn and viewPickUpOverlay.
        target.viewExpand = Utils.findRequiredView(source, R.id.viewExpand, "field 'viewExpand'");
        target.viewCollapse = Utils.findRequiredView(source, R.id.viewCollapse, "field 'viewCollapse'");
        target.RecylcerDestination = Utils.findRequiredViewAsType(source, R.id.RecylcerDestination, "field 'RecylcerDestination'", RecyclerView.class);
        target.layout_return = Utils.findRequiredViewAsType(source, R.id.layout_return, "field 'layout_return'", ConstraintLayout.class);
        target.viewForReturn = Utils.findRequiredView(source, R.id.viewForReturn, "field 'viewForReturn'");
        target.Lin_circle_return = Utils.findRequiredViewAsType(source, R.id.Lin_circle_return, "field 'Lin_circle_return'", LinearLayout.class);
        target.ibtn_swap = Utils.findRequiredViewAsType(source, R.id.ibtn_swap, "field 'ibtn_swap'", ImageButton.class);
        // btnAddAnother, like RelLocationButton and btnReturnTo, is cast to LinearLayout; changing
        // that layout element to a class outside LinearLayout makes this cast fail at bind time.
        target.btnAddAnother = Utils.findRequiredViewAsType(source, R.id.btnAddAnother, "field 'btnAddAnother'", LinearLayout.class);
        target.RelLocationButton = Utils.findRequiredViewAsType(source, R.id.RelLocationButton, "field 'RelLocationButton'", LinearLayout.class);
        target.RelBox = Utils.findRequiredViewAsType(source, R.id.RelBox, "field 'RelBox'", RelativeLayout.class);
        target.btnReturnTo = Utils.findRequiredViewAsType(source, R.id.btnReturnTo, "field 'btnReturnTo'", LinearLayout.class);
        // circle_fav_driver, circle_optimize and circle_orderin_advance are CheckBoxes, so their
        // state lives in the widget; this binding sets no initial checked value.
        target.circle_fav_driver = Utils.findRequiredViewAsType(source, R.id.circle_fav_driver, "field 'circle_fav_driver'", CheckBox.class);
        target.circle_optimize = Utils.findRequiredViewAsType(source, R.id.circle_optimize, "field 'circle_optimize'", CheckBox.class);
        target.tvReturn = Utils.findRequiredViewAsType(source, R.id.tvReturn, "field 'tvReturn'", CustomTextView.class);
        target.ibtnReturn = Utils.findRequiredViewAsType(source, R.id.ibtnReturn, "field 'ibtnReturn'", ImageButton.class);
        target.btnRearrange = Utils.findRequiredViewAsType(source, R.id.btnRearrange, "field 'btnRearrange'", CustomTextView.class);
        target.LinNext = Utils.findRequiredViewAsType(source, R.id.LinNext, "field 'LinNext'", LinearLayout.class);
        target.RelTrans = Utils.findRequiredViewAsType(source, R.id.RelTrans, "field 'RelTrans'", RelativeLayout.class);
        target.Scroll = Utils.findRequiredViewAsType(source, R.id.Scroll, "field 'Scroll'", ScrollView.class);
        // This is another field whose name differs from its id: circle_orderin_advance is looked
        // up under circle_order_advance.
        target.circle_orderin_advance = Utils.findRequiredViewAsType(source, R.id.circle_order_advance, "field 'circle_orderin_advance'", CheckBox.class);
        target.RelOptimizeRoute = Utils.findRequiredViewAsType(source, R.id.RelOptimizeRoute, "field 'RelOptimizeRoute'", RelativeLayout.class);
        target.tvEstimatedCost = Utils.findRequiredViewAsType(source, R.id.tvEstimatedCost, "field 'tvEstimatedCost'", CustomTextView.class);
        target.viewPickUpOverlay = Utils.findRequiredView(source, R.id.viewPickUpOverlay, "field 'viewPickUpOverlay'");
        // LoginButton comes from the Facebook SDK, so the layout must use that widget, or a
        // subclass of it, under btnInn.
        target.btnInn = Utils.findRequiredViewAsType(source, R.id.btnInn, "field 'btnInn'", LoginButton.class);
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", CustomTextView.class);
        target.ibtnBack = Utils.findRequiredViewAsType(source, R.id.ibtnBack, "field 'ibtnBack'", ImageButton.class);
        target.RelTop = Utils.findRequiredViewAsType(source, R.id.RelTop, "field 'RelTop'", RelativeLayout.class);
        target.orderInAdvanceLayout = Utils.findRequiredViewAsType(source, R.id.orderInAdvanceLayout, "field 'orderInAdvanceLayout'", RelativeLayout.class);
        // Casting to ViewGroup accepts any container class for these three ids, so their layout
        // elements can switch between container types without changing this code.
        target.orderInAdvanceLayoutDate = Utils.findRequiredViewAsType(source, R.id.orderInAdvanceLayout_date, "field 'orderInAdvanceLayoutDate'", ViewGroup.class);
        target.pickTimeView = Utils.findRequiredViewAsType(source, R.id.frame_pick_time, "field 'pickTimeView'", ViewGroup.class);
        target.dropOfView = Utils.findRequiredViewAsType(source, R.id.deliver_drop_of_layout, "field 'dropOfView'", ViewGroup.class);
        // pickup_tv and drop_off_tv are looked up last; if either is missing, every field above is
        // already assigned, but construction still fails.
        target.pickUpTimeTv = Utils.findRequiredViewAsType(source, R.id.pickup_tv, "field 'pickUpTimeTv'", CustomTextView.class);
        target.dropOffTimeTv = Utils.findRequiredViewAsType(source, R.id.drop_off_tv, "field 'dropOffTimeTv'", CustomTextView.class);
    }

    /**
     * Does nothing: no field of the target is cleared, so the views bound above stay referenced
     * after unbind.
     */
    @Override
    public void unbind() {

    }

}
