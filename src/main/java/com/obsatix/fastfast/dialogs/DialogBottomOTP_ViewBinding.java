/*
 * Assigns the OTP dialog's seven view fields to views found by id in a source view, and clears
 * them again on unbind. Construction requires every view to exist with the stated type, and unbind
 * works once only because it drops the target first.
 */
package com.obsatix.fastfast.dialogs;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomButton;
import com.obsatix.fastfast.views.CustomEditView;
import com.obsatix.fastfast.views.CustomTextView;

public class DialogBottomOTP_ViewBinding implements Unbinder {

    protected DialogBottomOTP target;

    /**
     * findRequiredViewAsType throws when an id is absent or has another type, so removing or
     * retyping one of these views in the layout breaks dialog construction.
     */
    public DialogBottomOTP_ViewBinding(DialogBottomOTP target, View source) {
        this.target = target;

        target.tvMinValue = Utils.findRequiredViewAsType(source, R.id.tvMinValue, "field 'tvMinValue'", CustomTextView.class);
        target.tvSecValue = Utils.findRequiredViewAsType(source, R.id.tvSecValue, "field 'tvSecValue'", CustomTextView.class);
        target.tvOtp = Utils.findRequiredViewAsType(source, R.id.tvOtp, "field 'tvOtp'", CustomTextView.class);
        target.etOTP = Utils.findRequiredViewAsType(source, R.id.etOTP, "field 'etOTP'", CustomEditView.class);
        target.btnVerify = Utils.findRequiredViewAsType(source, R.id.btnVerify, "field 'btnVerify'", CustomButton.class);
        target.tvGetOtp = Utils.findRequiredViewAsType(source,  R.id.tvGetOtp, "field 'tvGetOtp'", CustomTextView.class);
        target.RelBack = Utils.findRequiredViewAsType(source, R.id.RelBack,"field 'RelBack'", RelativeLayout.class);
    }

    public void unbind() {
        DialogBottomOTP target = this.target;
        // Clearing target before the fields means a second unbind call sees null and throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMinValue = null;
        target.tvSecValue = null;
        target.tvOtp = null;
        target.etOTP = null;
        target.btnVerify = null;
        target.tvGetOtp = null;
        target.RelBack = null;
    }
}
