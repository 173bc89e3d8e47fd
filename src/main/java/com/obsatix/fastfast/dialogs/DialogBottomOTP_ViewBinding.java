package com.obsatix.fastfast.dialogs;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomButton;
import com.obsatix.fastfast.views.CustomEditView;
import com.obsatix.fastfast.views.CustomTextView;

public class DialogBottomOTP_ViewBinding implements Unbinder {

    public DialogBottomOTP_ViewBinding(DialogBottomOTP target, View source) {
        target.tvMinValue = c_2.b(source, R.id.tvMinValue, "field 'tvMinValue'", CustomTextView.class);
        target.tvSecValue = c_2.b(source, R.id.tvSecValue, "field 'tvSecValue'", CustomTextView.class);
        target.tvOtp = c_2.b(source, R.id.tvOtp, "field 'tvOtp'", CustomTextView.class);
        target.etOTP = c_2.b(source, R.id.etOTP, "field 'etOTP'", CustomEditView.class);
        target.btnVerify = c_2.b(source, R.id.btnVerify, "field 'btnVerify'", CustomButton.class);
        target.tvGetOtp = c_2.b(source,  R.id.tvGetOtp, "field 'tvGetOtp'", CustomTextView.class);
        target.RelBack = c_2.b(source, R.id.RelBack,"field 'RelBack'", RelativeLayout.class);
    }
}
