/*
 * Screen shown after a password-reset email is requested, with the address passed in the
 * "entered_email" extra. Clicks go through onClick: the login button opens RegisterationActivity,
 * back finishes, the email layout opens a mail chooser addressed to support, and the resend layout
 * repeats the forget-password request with this activity as listener. A forgetPassword reply that
 * is not a success fades in the RelTrans overlay and shows a DialogOK. Any selection the dialog
 * reports closes the screen.
 */
package com.obsatix.fastfast.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.obsatix.fastfast.views.CustomTextView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import com.google.gson.GsonBuilder;
import timber.log.Timber;

public class CheckEmailActivity extends SelectionCallbackActivity implements View.OnClickListener {

    protected RelativeLayout layout;
    protected CustomTextView tvHeader;
    protected RelativeLayout RelBack;
    protected CustomTextView tvDescription;
    protected CustomTextView tvResendtheemail;
    protected CustomTextView tvContact;
    protected CustomButton btnLogInNow;
    protected RelativeLayout RelTrans;
    protected ImageView emailIcon;
    protected ViewGroup resendEmailLayout;
    protected ViewGroup openEmailLayout;
    private Context context;
    private DialogOK dialog;
    private String email;

    private void initViews() {
        // This is null when the extra is missing, and the resend click then sends nothing.
        email = getIntent().getStringExtra("entered_email");
        context = CheckEmailActivity.this;
        AppUtils.applyTransparentStatusBar(this);
        AppUtils.setupActionBar(this, "", false, false, false, false, null, 0);
        SessionManager sessionManager = new SessionManager(this);

        context = CheckEmailActivity.this;

        // Listeners are set here because initViews runs after ButterKnife.bind; before that, these
        // fields are still null.
        btnLogInNow.setOnClickListener(this);
        RelBack.setOnClickListener(this);
        tvHeader.setText(context.getString(R.string.label_check_email));
        openEmailLayout.setOnClickListener(this);
        resendEmailLayout.setOnClickListener(this);

    }

    private void sendSupportEmail(){
        String support_email=context.getString(R.string.label_support_email);
        String uriText = "mailto:" + support_email;
        // ACTION_SENDTO with a mailto: URI offers apps that handle mailto, and the address travels
        // in the URI.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.putExtra(Intent.EXTRA_EMAIL, support_email);
        intent.putExtra(Intent.EXTRA_SUBJECT,"Subject");
        intent.putExtra(Intent.EXTRA_TEXT,"");
        intent.setData(Uri.parse(uriText));
        startActivity(Intent.createChooser(intent, "Send Email"));
    }

    @Override
    public void onSelectionChanged(Object dialogInterface, int position, Object type, int which, int status) {
        // This activity is the listener handed to DialogOK; the callback's arguments are ignored
        // and the screen closes.
        finish();
    }

    @Override
    public void onStatusChanged(String errorResponse, int responseCode) {
    }

    @Override
    public void onStatusChangedDetailed( String string,int requestType,int code) {
        if (requestType == RequestCodes.forgetPassword) {
            // Gson returns null for a null or empty body, which lands in the unexpected-error
            // branch.
            ForgetPassword forgetPassword = new GsonBuilder().create().fromJson(string, ForgetPassword.class);
            if (forgetPassword != null) {
                // Error code 0 returns early, so setupLayout and dialog.show below run only for
                // failures.
                if (forgetPassword.getErrorCode() == 0) {
                    return;
                } else {
                    dialog = new DialogOK(this, "", forgetPassword.getMessage(), AppConstants.dialogCode, this);
                }
            } else {
                dialog = new DialogOK(this, "", getString(R.string.error_unExpected), AppConstants.dialogCode, this);
            }
            // Both failure branches assign dialog, so it is set here, and the overlay fades in
            // behind it first.
            setupLayout();
            dialog.show();
        }
    }

    /**
     * Fades the RelTrans overlay in over animationDurationMs and makes it visible.
     */
    public void setupLayout() {
        YoYo.with(Techniques.FadeIn)
                .duration(AppConstants.animationDurationMs)
                .playOn(RelTrans);
        RelTrans.setVisibility(View.VISIBLE);
    }


    @Override
    public void onClick(View v) {
        // The clicked view is compared by reference with the bound fields; a view given no
        // listener in initViews never arrives here.
        if(v==btnLogInNow){
            Intent i=new Intent(this,RegisterationActivity.class);
            startActivity(i);
        }
        else if (v==RelBack){
            finish();
        }
        else if(v==openEmailLayout){
            Timber.d("Confirm Email : email "
            );
            sendSupportEmail();
        }
        else if(v==resendEmailLayout){
            if(email!=null) {
                ForgetPasswordRequest fpr = new ForgetPasswordRequest(email);
                // The request code passed here is the one onStatusChangedDetailed checks for.
                ApiClient.forgetPassword(CheckEmailActivity.this, RequestCodes.forgetPassword, this, fpr,true);
            }
        }
    }

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_check_email);
        // setContentView must come first so bind can find the views; initViews then relies on the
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
