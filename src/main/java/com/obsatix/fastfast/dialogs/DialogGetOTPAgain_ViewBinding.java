/*
 * Binds tvMobile, etMobile and btnResend of DialogGetOTPAgain by id from a root view and clears
 * them on unbind. The fields are assigned directly, so they must stay accessible to this class.
 * findRequiredViewAsType throws if an id is missing from dialog_get_otp_again or has another view
 * type.
 */
package com.obsatix.fastfast.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomButton;
import com.obsatix.fastfast.views.CustomEditView;
import com.obsatix.fastfast.views.CustomTextView;

public class DialogGetOTPAgain_ViewBinding implements Unbinder {
    protected DialogGetOTPAgain target;

    public DialogGetOTPAgain_ViewBinding(DialogGetOTPAgain dialogGetOTPAgain, View view) {
        this.target = dialogGetOTPAgain;

        dialogGetOTPAgain.tvMobile = Utils.findRequiredViewAsType(view, R.id.tvMobile, "field 'tvMobile'", CustomTextView.class);
        dialogGetOTPAgain.etMobile = Utils.findRequiredViewAsType(view, R.id.etMobile, "field 'etMobile'", CustomEditView.class);
        dialogGetOTPAgain.btnResend = Utils.findRequiredViewAsType(view, R.id.btnResend, "field 'btnResend'", CustomButton.class);
    }

    public void unbind() {
        DialogGetOTPAgain target = this.target;
        // unbind can run only once: target is nulled on the first call, and a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMobile = null;
        target.etMobile = null;
        target.btnResend = null;
    }
}
