package com.obsatix.fastfast.dialogs;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomButton;
import com.obsatix.fastfast.views.CustomEditView;
import com.obsatix.fastfast.views.CustomTextView;

public class DialogBottomReigster_ViewBinding implements Unbinder {

    public DialogBottomReigster_ViewBinding(DialogBottomReigster target, View source) {
        target.btnSiginWithFb = c_2.b(source, R.id.btnSiginWithFb, "field 'btnSiginWithFb'", CustomButton.class);
        target.tvHeader = c_2.b(source, R.id.tvHeader, "field 'tvHeader'", CustomTextView.class);
        target.RelInnBack = c_2.b(source, R.id.RelInnBack, "field 'RelInnBack'", RelativeLayout.class);
        target.ibtnBack = c_2.b(source, R.id.ibtnBack, "field 'ibtnBack'", ImageButton.class);
        target.tvName = c_2.b(source, R.id.tvName, "field 'tvName'", CustomTextView.class);
        target.etName = c_2.b(source, R.id.etName, "field 'etName'", CustomEditView.class);
        target.tvEmail = c_2.b(source, R.id.tvEmail, "field 'tvEmail'", CustomTextView.class);
        target.etEmail = c_2.b(source, R.id.etEmail, "field 'etEmail'", CustomEditView.class);
        target.tvOtpMobile = c_2.b(source, R.id.tvOtpMobile, "field 'tvOtpMobile'", CustomTextView.class);
        target.etOtpMobile = c_2.b(source, R.id.etOtpMobile, "field 'etOtpMobile'", CustomEditView.class);
        target.tvCompany = c_2.b(source, R.id.tvCompany, "field 'tvCompany'", CustomTextView.class);
        target.etCompany = c_2.b(source, R.id.etCompany, "field 'etCompany'", CustomEditView.class);
        target.tvPassword = c_2.b(source, R.id.tvPassword, "field 'tvPassword'", CustomTextView.class);
        target.etPassword = c_2.b(source, R.id.etPassword, "field 'etPassword'", CustomEditView.class);
        target.tvRePassword = c_2.b(source, R.id.tvRePassword, "field 'tvRePassword'", CustomTextView.class);
        target.etRePassword = c_2.b(source, R.id.etRePassword, "field 'etRePassword'", CustomEditView.class);
        target.btnSignUp = c_2.b(source, R.id.btnSignUp, "field 'btnSignUp'", CustomButton.class);
        target.tvLoginHere = c_2.b(source, R.id.tvLoginHere, "field 'tvLoginHere'", CustomTextView.class);
    }
}
