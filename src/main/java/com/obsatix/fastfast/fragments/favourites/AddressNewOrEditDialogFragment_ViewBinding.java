/*
 * Connects the address dialog's view fields to the views in its inflated layout and releases them
 * again. The constructor looks up each id in the source view, checks its type and stores it in the
 * matching field; a missing or wrongly typed view fails at bind time with the field name in the
 * message. unbind nulls every field and clears target, so a second call throws.
 */
package com.obsatix.fastfast.fragments.favourites;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomEditView;
import com.obsatix.fastfast.views.CustomTextView;

public class AddressNewOrEditDialogFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    protected AddressNewOrEditDialogFragment target;

    public AddressNewOrEditDialogFragment_ViewBinding(AddressNewOrEditDialogFragment target, View source) {
        this.target = target;

        // This field is bound from R.id.layout, not from an id matching the field name.
        target.layoutToolBar = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layoutToolBar'", RelativeLayout.class);
        target.ibtn_Delete = Utils.findRequiredViewAsType(source, R.id.ibtn_Delete, "field 'ibtn_Delete'", ImageButton.class);
        target.RelBack = Utils.findRequiredViewAsType(source, R.id.RelBack, "field 'RelBack'", RelativeLayout.class);
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", CustomTextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", CustomTextView.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", CustomEditView.class);
        target.tvPlaceName = Utils.findRequiredViewAsType(source, R.id.tvPlaceName, "field 'tvPlaceName'", CustomTextView.class);
        target.etPlaceName = Utils.findRequiredViewAsType(source, R.id.etPlaceName, "field 'etPlaceName'", CustomEditView.class);
        target.tvUnitNumber = Utils.findRequiredViewAsType(source, R.id.tvUnitNumber, "field 'tvUnitNumber'", CustomTextView.class);
        target.etUnitNumber = Utils.findRequiredViewAsType(source, R.id.etUnitNumber, "field 'etUnitNumber'", CustomEditView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", CustomTextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", AutoCompleteTextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", CustomTextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", CustomEditView.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", LinearLayout.class);
    }


    public void unbind() {
        AddressNewOrEditDialogFragment target = this.target;
        // Guards against unbinding twice; the first call has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the fragment's references to the view hierarchy.
        target.layoutToolBar = null;
        target.ibtn_Delete = null;
        target.RelBack = null;
        target.tvHeader = null;
        target.tvAddress = null;
        target.etAddress = null;
        target.tvPlaceName = null;
        target.etPlaceName = null;
        target.tvUnitNumber = null;
        target.etUnitNumber = null;
        target.tvName = null;
        target.etName = null;
        target.tvPhone = null;
        target.etPhone = null;
        target.btnSave = null;
    }
}
