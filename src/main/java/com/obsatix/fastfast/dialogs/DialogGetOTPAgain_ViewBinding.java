package com.obsatix.fastfast.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomButton;
import com.obsatix.fastfast.views.CustomEditView;
import com.obsatix.fastfast.views.CustomTextView;

/**
 * Binds the hint label, the mobile input and the resend button that setupViews wires together.
 */
public class DialogGetOTPAgain_ViewBinding implements Unbinder {
    public DialogGetOTPAgain_ViewBinding(DialogGetOTPAgain dialogGetOTPAgain, View view) {
        dialogGetOTPAgain.tvMobile = Utils.b(view, R.id.tvMobile, "field 'tvMobile'", CustomTextView.class);
        dialogGetOTPAgain.etMobile = Utils.b(view, R.id.etMobile, "field 'etMobile'", CustomEditView.class);
        dialogGetOTPAgain.btnResend = Utils.b(view, R.id.btnResend, "field 'btnResend'", CustomButton.class);
    }
}
