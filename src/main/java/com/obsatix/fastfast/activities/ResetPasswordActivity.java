/*
 * Lets the user set a new password using a verification code. Two password fields are checked for
 * presence and for a match, then the code and password are sent with the email stored in the
 * session. The server reply arrives in onStatusChangedDetailed under RequestCodes.resetPassword.
 * Success returns to RegisterationActivity; any failure shows an error dialog.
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
import com.obsatix.fastfast.network.request.ResetPasswordRequest;
import com.obsatix.fastfast.utlities.AppConstants;
import com.obsatix.fastfast.utlities.AppUtils;
import com.obsatix.fastfast.utlities.RequestCodes;
import com.obsatix.fastfast.views.CustomButton;
import com.obsatix.fastfast.views.CustomEditView;
import com.obsatix.fastfast.views.CustomTextView;

import com.google.gson.GsonBuilder;

public class ResetPasswordActivity extends SelectionCallbackActivity implements View.OnClickListener{
    protected CustomTextView tvPassword;
    protected CustomEditView etpassword;
    protected CustomTextView tvNewPassword;
    protected CustomEditView etNewPassword;
    protected CustomTextView tvVerifcation;
    protected CustomEditView etVerifcation;
    protected CustomButton btnSubmit;
    protected RelativeLayout RelBack;
    protected ImageButton ibtnBack;

    private DialogOK dialog;
    private SessionManager sessionManager;

    /**
     * Must run after ButterKnife.bind, because every view used here is a bound field. Each hint
     * animator pairs a label with its edit field and an error message.
     */
    public void setupLayout() {

        AppUtils.applyTransparentStatusBar(this);
        AppUtils.setupActionBar(this, "", false, false, false, false, null, 0);

        AppUtils.attachHintAnimator(ResetPasswordActivity.this, tvPassword, etpassword, getString(R.string.isReqPass));
        AppUtils.attachHintAnimator(ResetPasswordActivity.this, tvNewPassword, etNewPassword, getString(R.string.isReqRetypePass));
        AppUtils.attachHintAnimator(ResetPasswordActivity.this, tvVerifcation, etVerifcation, getString(R.string.isReqVerificatæion));

        // The session supplies the email for the reset request in onClick.
        sessionManager=new SessionManager(ResetPasswordActivity.this);

        btnSubmit.setOnClickListener(ResetPasswordActivity.this);
        ibtnBack.setOnClickListener(ResetPasswordActivity.this);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        System.gc();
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
    public void onStatusChanged(String result, int processID) {
    }

    @Override
    public void onStatusChangedDetailed(String source, int processID, int parser) {
        // Replies with other request codes are ignored.
        if (processID == RequestCodes.resetPassword) {
            ForgetPassword resetPasswordReply = new GsonBuilder().create().fromJson(source, ForgetPassword.class );
            if (resetPasswordReply != null) {
                // errorCode 0 means the reset worked. The activity closes and registration opens
                // with a slide animation.
                if (resetPasswordReply.getErrorCode() == 0) {
                    finish();
                    startActivity(new Intent(ResetPasswordActivity.this, RegisterationActivity.class),ActivityOptions.makeCustomAnimation(ResetPasswordActivity.this, R.animator.activity_lef_right, R.animator.activity_lef_right_vica).toBundle());
                } else {
                    dialog=new DialogOK(ResetPasswordActivity.this, "", resetPasswordReply.getMessage(), AppConstants.errorState, ResetPasswordActivity.this);
                    dialog.show();
                }
            } else {
                // A reply Gson cannot turn into an object gets the generic unexpected-error
                // message.
                dialog=new DialogOK(ResetPasswordActivity.this, "", getString(R.string.error_unExpected), AppConstants.errorState, ResetPasswordActivity.this);
                dialog.show();
            }

        }

    }

    @Override
    public void onClick(View v) {
        // Marks each empty field, including the verification code, but only the two password
        // fields gate sending. An empty code is still sent.
        if (v==btnSubmit){
            AppUtils.showEmptyError(ResetPasswordActivity.this, etpassword, getString(R.string.isReqPass));
            AppUtils.showEmptyError(ResetPasswordActivity.this, etNewPassword, getString(R.string.isReqRetypePass));
            AppUtils.showEmptyError(ResetPasswordActivity.this, etVerifcation, getString(R.string.isReqVerificatæion));
            if (AppUtils.isNotEmpty(etpassword) && AppUtils.isNotEmpty(etNewPassword))
            {
                // The match test compares the raw text, while the request below sends trimmed
                // values.
                if (etpassword.getText().toString().equals(etNewPassword.getText().toString()))
                {
                    ResetPasswordRequest resetPasswordRequest = new
                            ResetPasswordRequest(sessionManager.getEmail(),etVerifcation.getText().toString().trim(),

                                    etpassword.getText().toString().trim());

                    ApiClient.resetPassword(ResetPasswordActivity.this, RequestCodes.resetPassword, ResetPasswordActivity.this, resetPasswordRequest, true);

                }else {
                    // A mismatch flags both password fields and sends nothing.
                    AppUtils.showFieldError(ResetPasswordActivity.this, etpassword, getString(R.string.isReqPass));
                    AppUtils.showFieldError(ResetPasswordActivity.this, etNewPassword, getString(R.string.isReqRetypePass));
                }
            }
        }else if (v==ibtnBack){
            finish();
        }
    }
    /**
     * This callback is called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reset_password_activity);
        ButterKnife.bind(this);
        // setContentView and bind come first so the bound fields are set before setupLayout uses
        // them.
        setupLayout();
    }

}
