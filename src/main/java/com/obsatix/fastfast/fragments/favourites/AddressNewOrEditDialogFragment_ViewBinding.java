package com.obsatix.fastfast.fragments.favourites;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomEditView;
import com.obsatix.fastfast.views.CustomTextView;

/**
 * Binds the dialog's views by resource id. Each lookup fails fast, with the quoted field name, if
 * the view is missing or has a different type.
 */
public class AddressNewOrEditDialogFragment_ViewBinding implements Unbinder {

    public AddressNewOrEditDialogFragment_ViewBinding(AddressNewOrEditDialogFragment target, View source) {
        // The toolbar field binds to R.id.layout, not to an id named after the field.
        target.layoutToolBar = c_2.b(source, R.id.layout, "field 'layoutToolBar'", RelativeLayout.class);
        target.ibtn_Delete = c_2.b(source, R.id.ibtn_Delete, "field 'ibtn_Delete'", ImageButton.class);
        target.RelBack = c_2.b(source, R.id.RelBack, "field 'RelBack'", RelativeLayout.class);
        target.tvHeader = c_2.b(source, R.id.tvHeader, "field 'tvHeader'", CustomTextView.class);
        target.tvAddress = c_2.b(source, R.id.tvAddress, "field 'tvAddress'", CustomTextView.class);
        target.etAddress = c_2.b(source, R.id.etAddress, "field 'etAddress'", CustomEditView.class);
        target.tvPlaceName = c_2.b(source, R.id.tvPlaceName, "field 'tvPlaceName'", CustomTextView.class);
        target.etPlaceName = c_2.b(source, R.id.etPlaceName, "field 'etPlaceName'", CustomEditView.class);
        target.tvUnitNumber = c_2.b(source, R.id.tvUnitNumber, "field 'tvUnitNumber'", CustomTextView.class);
        target.etUnitNumber = c_2.b(source, R.id.etUnitNumber, "field 'etUnitNumber'", CustomEditView.class);
        target.tvName = c_2.b(source, R.id.tvName, "field 'tvName'", CustomTextView.class);
        target.etName = c_2.b(source, R.id.etName, "field 'etName'", AutoCompleteTextView.class);
        target.tvPhone = c_2.b(source, R.id.tvPhone, "field 'tvPhone'", CustomTextView.class);
        target.etPhone = c_2.b(source, R.id.etPhone, "field 'etPhone'", CustomEditView.class);
        target.btnSave = c_2.b(source, R.id.btnSave, "field 'btnSave'", LinearLayout.class);
    }

}
