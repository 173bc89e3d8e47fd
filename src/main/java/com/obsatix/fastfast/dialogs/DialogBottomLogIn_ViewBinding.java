package com.obsatix.fastfast.dialogs;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomButton;
import com.obsatix.fastfast.views.CustomEditView;
import com.obsatix.fastfast.views.CustomTextView;

/**
 * Connects the layout views to DialogBottomLogIn's fields. btnLogin is bound to the R.id.btnSignUp
 * view, and RelBack to R.id.RelBackLogin.
 */
public class DialogBottomLogIn_ViewBinding implements Unbinder {
    public DialogBottomLogIn_ViewBinding(DialogBottomLogIn source, View view) {
        source.tvEmail = Utils.b(view, R.id.tvEmail, "field 'tvEmail'", CustomTextView.class);
        source.etEmail = Utils.b(view, R.id.etEmail, "field 'etEmail'", CustomEditView.class);
        source.tvPassword = Utils.b(view, R.id.tvPassword, "field 'tvPassword'", CustomTextView.class);
        source.etPassword = Utils.b(view, R.id.etPassword, "field 'etPassword'", CustomEditView.class);
        source.btnLogin = Utils.b(view, R.id.btnSignUp, "field 'btnLogin'", CustomButton.class);
        source.btnLoginWithFb = Utils.b(view, R.id.btnLoginWithFb, "field 'btnLoginWithFb'", CustomButton.class);
        source.tvForget = Utils.b(view, R.id.tvForget, "field 'tvForget'", CustomTextView.class);
        source.tvRegister = Utils.b(view, R.id.tvRegister, "field 'tvRegister'", CustomTextView.class);
        source.RelBack = Utils.b(view, R.id.RelBackLogin, "field 'RelBack'", RelativeLayout.class);
        source.tvSignIn = Utils.b(view, R.id.tvSignIn, "field 'tvSignIn'", CustomTextView.class);
    }
}
