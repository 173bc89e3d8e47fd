/*
 * Collects name, email, mobile, an optional company and a repeated password in a bottom-sheet
 * dialog. It sends them, with the device id and device type Android, as an email registration
 * request. The reply arrives in onStatusChangedDetailed: on success the returned customer info and
 * the password go into the session, flagged as neither logged in nor activated, and
 * navigationListener receives result 0; a failure shows a DialogOK alert. The remaining buttons
 * only report a fixed navigation code to the same listener, and this class never dismisses itself.
 */
package com.obsatix.fastfast.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.api.ApiClient;
import com.obsatix.fastfast.callbacks.SelectionListener;
import com.obsatix.fastfast.callbacks.StatusListener;
import com.obsatix.fastfast.data.DeviceInfo;
import com.obsatix.fastfast.data.SessionManager;
import com.obsatix.fastfast.entitties.APIentities.RegisterEmailInfo;
import com.obsatix.fastfast.network.request.EmailRegistrationRequest;
import com.obsatix.fastfast.utlities.AppConstants;
import com.obsatix.fastfast.utlities.AppUtils;
import com.obsatix.fastfast.utlities.RequestCodes;
import com.obsatix.fastfast.views.CustomButton;
import com.obsatix.fastfast.views.CustomEditView;
import com.obsatix.fastfast.views.CustomTextView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import com.google.gson.GsonBuilder;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * The dialog serves as its own StatusListener for API replies and its own SelectionListener for
 * the alerts it opens.
 */
public class DialogBottomReigster extends Dialog implements StatusListener, SelectionListener,
        View.OnClickListener{
    // -- Views
    protected CustomButton btnSiginWithFb;

    protected CustomTextView tvHeader;
    protected RelativeLayout RelInnBack;
    protected ImageButton ibtnBack;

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

    private SessionManager session;

    /**
     * This is the request code given by the caller, passed back with every navigation result.
     */
    private int navigationId;
    private StatusListener responseListener;
    private SelectionListener navigationListener;
    private Context context;

    // server callback models
    private DialogOK okDialog;
    private RegisterEmailInfo registerInfo;

    // Device
    private DeviceInfo deviceIdProvider;

    // request list
    private ArrayList<NameValuePair> requestParams;

    public DialogBottomReigster(Context context, int requestType, SelectionListener navigationListener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bottom_register);
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        // getWindow can return null, so the sheet styling runs only when a window exists.
        if (getWindow() !=null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            getWindow().getAttributes().windowAnimations = R.style.MaterialDialogSheet;
            getWindow().getAttributes().windowAnimations = R.style.CustomAnimations_slidebottom;
            getWindow().setGravity(Gravity.BOTTOM);
        }
        this.responseListener = this;
        this.navigationListener = navigationListener;
        this.navigationId = requestType;
        this.context = context;
        // Binding needs the views created by setContentView, and init uses those bound views right
        // after.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        deviceIdProvider = new DeviceInfo(this.context);
        session = new SessionManager(context);
        // Both the back area and the header fade in over AppConstants.animationDurationMs.
        YoYo.with(Techniques.FadeIn).duration(AppConstants.animationDurationMs).playOn(RelInnBack);
        YoYo.with(Techniques.FadeIn).duration(AppConstants.animationDurationMs).playOn(tvHeader);
        requestParams = new ArrayList<>();
        // Each call links a label view to its input field, and the label text comes from the given
        // string.
        AppUtils.attachHintAnimator(context, tvName, etName, context.getString(R.string.label_Name));
        AppUtils.attachHintAnimator(context, tvEmail, etEmail, context.getString(R.string.label_email));
        AppUtils.attachHintAnimator(context, tvOtpMobile, etOtpMobile, context.getString(R.string.label_Mobileotp));
        AppUtils.attachHintAnimator(context, tvCompany, etCompany, context.getString(R.string.label_company));
        AppUtils.attachHintAnimator(context, tvPassword, etPassword, context.getString(R.string.label_Password));
        AppUtils.attachHintAnimator(context, tvRePassword, etRePassword, context.getString(R.string.label_Retypepassword));
        btnSiginWithFb.setOnClickListener(this);
        btnSignUp.setOnClickListener(this);
        tvLoginHere.setOnClickListener(this);
        ibtnBack.setOnClickListener(this);
    }

    /**
     * The body is empty, so closing a DialogOK alert triggers nothing further here.
     */
    @Override
    public void onSelectionChanged(Object selected, int requestCode, Object params, int source, int position) {

    }

    @Override
    public void onStatusChanged(String response, int requestCode) {
    }

    @Override
    public void onStatusChangedDetailed(String response, int requestCode, int source) {
        // Every reply reaching this listener is parsed as a registration result; registerEmail is
        // the only request this class sends. Gson returns null for an empty body, which shows the
        // generic alert.
        registerInfo = new GsonBuilder().create().fromJson(response, RegisterEmailInfo.class);
        if (registerInfo != null) {
            Timber.d("Register Bottom : " + registerInfo.toString());
            if (registerInfo.getErrorCode() == 0){
                // Save customer info
                session.saveCustomerInfo(registerInfo.getCustomer_info());
                // The password stored here is the raw etPassword text.
                session.setLoggedIn(false);
                session.setActivated(false);
                session.setPassword(etPassword.getText().toString());
                // Result 0 tells the caller that registration succeeded, and returning early skips
                // the alert.
                navigationListener.onSelectionChanged(null, navigationId, null, 0, 0);
                return;
            } else{
                okDialog = new DialogOK(context, "", registerInfo.getMessage(), AppConstants.alertCode, this);
            }
        } else {
            okDialog = new DialogOK(context, "", context.getString(R.string.error_unExpected), AppConstants.alertCode, this);
        }
        okDialog.show();
    }

    @Override
    public void onClick(View v) {
        if (v == btnSignUp) {
            // All five required fields show their empty error before any check, and the company
            // field is never validated.
            AppUtils.showEmptyError(context, etName, context.getString(R.string.isReqName));
            AppUtils.showEmptyError(context, etEmail, context.getString(R.string.isReqEmail));
            AppUtils.showEmptyError(context, etOtpMobile, context.getString(R.string.isReqOtpMobile));
            AppUtils.showEmptyError(context, etPassword, context.getString(R.string.isReqPass));
            AppUtils.showEmptyError(context, etRePassword, context.getString(R.string.isReqRetypePass));
            // The nested checks send nothing until name, email, mobile and both passwords all have
            // text.
            if (AppUtils.isNotEmpty(etName) && AppUtils.isNotEmpty(etEmail) && AppUtils.isNotEmpty(etOtpMobile)) {
                if (AppUtils.isNotEmpty(etPassword) && AppUtils.isNotEmpty(etRePassword)) {
                    // The passwords are compared untrimmed and case-sensitively, so "abc" and "abc
                    // " count as different and both fields are marked.
                    if (etPassword.getText().toString().equals(etRePassword.getText().toString())) {
                        requestParams.clear();
                        requestParams.add(new BasicNameValuePair("name", etName.getText().toString().trim()));
                        requestParams.add(new BasicNameValuePair("email", etEmail.getText().toString().trim()));
                        requestParams.add(new BasicNameValuePair("password", etPassword.getText().toString().trim()));
                        requestParams.add(new BasicNameValuePair("mobile", etOtpMobile.getText().toString().trim()));
                        requestParams.add(new BasicNameValuePair("company_name", etCompany.getText().toString().trim()));
                        requestParams.add(new BasicNameValuePair("device_id", deviceIdProvider.getDeviceId()));
                        requestParams.add(new BasicNameValuePair("device_type", "Android"));
                        // The request carries trimmed field values, and its reply is handled in
                        // onStatusChangedDetailed.
                        EmailRegistrationRequest emailRegistrationRequest = new EmailRegistrationRequest(etName.getText().toString().trim(),
                                etEmail.getText().toString().trim(), etPassword.getText().toString().trim(),
                                etOtpMobile.getText().toString().trim(), etCompany.getText().toString().trim(),
                                deviceIdProvider.getDeviceId(), "Android");
                        ApiClient.registerEmail(context, RequestCodes.emailRegistration, responseListener, emailRegistrationRequest, true);

                    } else {
                        AppUtils.showFieldError(context, etPassword, context.getString(R.string.isReqPass));
                        AppUtils.showFieldError(context, etRePassword, context.getString(R.string.isReqRetypePass));
                    }
                }
            }
        } else if (v == tvLoginHere) {
            // Each remaining control reports a fixed code: 600 for tvLoginHere, 300 for either
            // back control, and 500 for btnSiginWithFb.
            navigationListener.onSelectionChanged(null, navigationId, null, 600, 0);
        } else if (v == RelInnBack || v == ibtnBack) {
            navigationListener.onSelectionChanged(null, navigationId, null, 300, 0);
        } else if (v == btnSiginWithFb) {
            navigationListener.onSelectionChanged(null, navigationId, null, 500, 0);
        }
    }

    /**
     * The override has an empty body, so all setup happens in the constructor.
     */
    @Override
    protected void onStart() {

    }

    /**
     * This only forwards to Dialog's own setter.
     */
    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        super.setOnDismissListener(dismissListener);
    }
}
