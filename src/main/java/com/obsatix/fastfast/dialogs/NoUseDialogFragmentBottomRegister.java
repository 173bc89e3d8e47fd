/*
 * Declares an abstract DialogFragment that holds eighteen view fields. Most are label and
 * edit-field pairs for name, email, OtpMobile, company, password and RePassword, plus sign-up,
 * login-here, back and SiginWithFb controls. It declares StatusListener, SelectionListener and
 * View.OnClickListener but implements none of their methods.
 * NoUseDialogFragmentBottomRegister_ViewBinding fills its fields.
 */
package com.obsatix.fastfast.dialogs;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import com.obsatix.fastfast.callbacks.SelectionListener;
import com.obsatix.fastfast.callbacks.StatusListener;
import com.obsatix.fastfast.views.CustomButton;
import com.obsatix.fastfast.views.CustomEditView;
import com.obsatix.fastfast.views.CustomTextView;

public abstract class NoUseDialogFragmentBottomRegister extends DialogFragment implements StatusListener, SelectionListener, View.OnClickListener {

    protected CustomButton btnSiginWithFb;

    protected CustomTextView tvHeader;

    protected RelativeLayout RelInnBack;

    protected CustomTextView tvName;

    protected CustomEditView etName;

    protected CustomTextView tvEmail;

    protected CustomEditView etEmail;

    protected CustomTextView tvOtpMobile;

    protected CustomEditView etOtpMobile;

    protected CustomTextView tvCompany;

    protected CustomEditView etCompany;

    protected CustomTextView tvPassword;

    protected CustomEditView etPassword;

    protected CustomTextView tvRePassword;

    protected CustomEditView etRePassword;

    protected CustomButton btnSignUp;

    protected CustomTextView tvLoginHere;

    protected RelativeLayout RelBack;
}
