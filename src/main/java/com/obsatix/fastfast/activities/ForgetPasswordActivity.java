/*
 * Screen where the user asks for a password-reset email. Submit shows an empty-field error. For a
 * non-empty field, it also sends a forget-password request with the trimmed address and this
 * activity as listener. A reply with error code 0 saves the address in SessionManager, closes this
 * screen and opens CheckEmailActivity with the address as "entered_email". Any other reply shows a
 * DialogOK, and the dialog's selection callback fades the RelTrans overlay out.
 */
package com.obsatix.fastfast.activities;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.api.ApiClient;
import com.obsatix.fastfast.data.SessionManager;
import com.obsatix.fastfast.dialogs.DialogOK;
import com.obsatix.fastfast.entitties.APIentities.ForgetPassword;
import com.obsatix.fastfast.network.request.ForgetPasswordRequest;
import com.obsatix.fastfast.utlities.AppConstants;
import com.obsatix.fastfast.utlities.AppUtils;
import com.obsatix.fastfast.utlities.RequestCodes;
import com.obsatix.fastfast.views.CustomButton;
import com.obsatix.fastfast.views.CustomEditView;
import com.obsatix.fastfast.views.CustomTextView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import com.google.gson.GsonBuilder;
import timber.log.Timber;

public class ForgetPasswordActivity extends SelectionCallbackActivity implements View.OnClickListener{
    protected CustomTextView tvEmail;
    protected CustomEditView etEmail;
    protected CustomButton btnSubmit;
    protected RelativeLayout RelBack;
    protected ImageButton ibtnBack;
    protected RelativeLayout RelTrans;

    private SessionManager sessionManager;
    private DialogOK dialog;

    private void initViews() {
        AppUtils.applyTransparentStatusBar(this);
        AppUtils.setupActionBar(this,"",false,false,false,false,null,0);
        AppUtils.attachHintAnimator(this, tvEmail, etEmail, getString(R.string.isReqEmail));

        // Kept in a field because a successful reply saves the email through it.
        sessionManager = new SessionManager(this);

        btnSubmit.setOnClickListener(this);
        ibtnBack.setOnClickListener(this);
    }

    @Override
    public void onSelectionChanged(Object dialogInterface, int position, Object type, int which, int status) {
        // Any dialog selection fades RelTrans out; unlike CheckEmailActivity, this screen stays
        // open.
        setupLayout();
    }

    @Override
    public void onStatusChanged(String errorResponse, int responseCode) {}

    @Override
    public void onStatusChangedDetailed(String string, int requestType, int code) {
        if (requestType == RequestCodes.forgetPassword) {
            // Gson gives null for a null or empty body, which goes to the unexpected-error dialog.
            ForgetPassword forgetPassword = new GsonBuilder().create().fromJson(string, ForgetPassword.class);
            if (forgetPassword != null) {
                Timber.d("Forgot Password Success " + forgetPassword.toString());
                if (forgetPassword.getErrorCode() == 0) {
                    // The address is read again from etEmail when the reply arrives, trimmed the
                    // same way as in the request.
                    sessionManager.saveEmail(etEmail.getText().toString().trim());
                    // finish only schedules the close, so the new activity below still starts, and
                    // this screen leaves the back stack.
                    finish();

                    Intent intent = new Intent(this, CheckEmailActivity.class);
                    intent.putExtra("entered_email",etEmail.getText().toString().trim());
                    startActivity(intent, ActivityOptions.makeCustomAnimation(this, R.animator.activity_lef_right, R.animator.activity_lef_right_vica).toBundle());
                    // Returns before dialog.show, since no dialog is built on success.
                    return;
                } else {
                    dialog = new DialogOK(this, "", forgetPassword.getMessage(), AppConstants.dialogCode, this);
                }
            } else {
                dialog = new DialogOK(this, "", getString(R.string.error_unExpected), AppConstants.dialogCode, this);
            }
            // Both failure branches assign dialog just above, so it is set here.
            dialog.show();
        }
    }

    public void setupLayout() {
        YoYo.with(Techniques.FadeOut)
                .duration(AppConstants.animationDurationMs)
                .playOn(RelTrans);
    }

    @Override
    public void onClick(View v) {
        if (v == btnSubmit) {
            AppUtils.showEmptyError(this, etEmail,
                    getString(R.string.isReqEmail));

            // The request goes out only when the field is not empty, after the error hint has been
            // applied.
            if (AppUtils.isNotEmpty(etEmail)) {
                ForgetPasswordRequest fpr = new ForgetPasswordRequest(etEmail.getText().toString().trim());
                ApiClient.forgetPassword(ForgetPasswordActivity.this, RequestCodes.forgetPassword, this, fpr, true);
            }
        } else if (v == ibtnBack) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.forget_password_activity);
        // Binding follows setContentView and comes before initViews, whose listeners need the
        // bound fields.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        showMessage("SPLASH");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onLowMemory() {
        System.gc();
    }
}
