/*
 * Lets the user request a new activation code. If the mobile number is unchanged, the code is
 * resent to it; if the number was edited, the user registers again with it. The constructor sets
 * up a full-screen window, binds views and fills etMobile from the saved customer info. A tap on
 * btnResend starts one of two ApiClient calls with this dialog as StatusListener, and the reply
 * comes back through onStatusChangedDetailed keyed by the request code. On success the dialog
 * closes and passes the code's expiry to the listener. On failure a DialogOK shows the server
 * message or a generic error while this dialog stays open.
 */
package com.obsatix.fastfast.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.api.ApiClient;
import com.obsatix.fastfast.callbacks.SelectionListener;
import com.obsatix.fastfast.callbacks.StatusListener;
import com.obsatix.fastfast.data.DeviceInfo;
import com.obsatix.fastfast.data.SessionManager;
import com.obsatix.fastfast.entitties.APIentities.CheckActivateCode;
import com.obsatix.fastfast.entitties.APIentities.RegisterEmailInfo;
import com.obsatix.fastfast.network.request.EmailRegistrationRequest;
import com.obsatix.fastfast.network.request.ResendActivationCodeRequest;
import com.obsatix.fastfast.utlities.AppConstants;
import com.obsatix.fastfast.utlities.AppUtils;
import com.obsatix.fastfast.utlities.RequestCodes;
import com.obsatix.fastfast.views.CustomButton;
import com.obsatix.fastfast.views.CustomEditView;
import com.obsatix.fastfast.views.CustomTextView;
import com.google.gson.GsonBuilder;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;

public class DialogGetOTPAgain extends Dialog implements StatusListener, SelectionListener, View.OnClickListener {

    /**
     * Set only to this dialog, and passed to ApiClient so replies arrive in
     * onStatusChangedDetailed below.
     */
    private StatusListener responseListener;
    /**
     * Notified only on a successful reply, with callbackCode as the operation and the code's
     * expiry as reqCode.
     */
    private SelectionListener listener;

    private int callbackCode;
    private Context context;
    private SessionManager sessionManager;
    /**
     * Refilled on each click with the same values that go into the request object for that call.
     */
    private ArrayList<NameValuePair> params;
    private DeviceInfo deviceInfo;

    protected CustomTextView tvMobile;
    protected CustomEditView etMobile;
    protected CustomButton btnResend;

    private RegisterEmailInfo registerInfo;
    private CheckActivateCode activateCodeInfo;
    /**
     * Built anew for each failed reply with this dialog as its listener, so its OK tap arrives in
     * the empty onSelectionChanged here.
     */
    private DialogOK dialogOk;


    public DialogGetOTPAgain(Context context, String title, String message, int callbackCode, SelectionListener listener) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_get_otp_again);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transBlack)));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().getAttributes().windowAnimations = R.style.MaterialDialogSheetAnimation;

        responseListener = this;
        this.context = context;
        this.listener = listener;
        this.callbackCode = callbackCode;
        // Must follow setContentView; setupViews then reads tvMobile and etMobile, so binding has
        // to come first.
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        sessionManager = new SessionManager(context);
        deviceInfo = new DeviceInfo(context);
        params = new ArrayList<>();

        // The hint animator gets both the label and the field, so it must run after binding.
        AppUtils.attachHintAnimator(context, tvMobile, etMobile, context.getString(R.string.label_Mobile));
        // The saved number prefilled here is the same value onClick compares against to choose
        // between resend and re-registration.
        etMobile.setText(sessionManager.getCustomerInfo().getCustomer_mobile());

        btnResend.setOnClickListener(this);
    }

    @Override
    public void onSelectionChanged(Object selectedItems, int operation, Object extras, int from, int reqCode) {

    }

    @Override
    public void onStatusChanged(String result, int requestId) {

    }

    /**
     * requestCode is the one given to ApiClient, not an HTTP status. Unknown codes return
     * early, so dialogOk is never shown for them.
     */
    @Override
    public void onStatusChangedDetailed(String response, int requestCode, int position) {

        // Gson returns null for an empty body, which is why each branch checks for null before
        // reading the error code.
        if (requestCode == RequestCodes.REGISTER_EMAIL) {

            registerInfo = new GsonBuilder()
                    .create()
                    .fromJson(response, RegisterEmailInfo.class);

            if (registerInfo == null) {
                // A reply that parses to nothing gets the generic unexpected-error text, because
                // there is no server message to show.
                dialogOk = new DialogOK(context, "", context.getString(R.string.error_unExpected), AppConstants.codeErrorDialog, this);
            } else if (registerInfo.getErrorCode() == 0) {
                //send result to parent


                sessionManager.saveCustomerInfo(registerInfo.getCustomer_info());
                // On errorCode 0 the returned customer info replaces the stored one, and the
                // session is marked neither logged in nor activated before the dialog closes.
                sessionManager.setLoggedIn(false);
                sessionManager.setActivated(false);

                // The return skips dialogOk.show(), which only the error branches reach.
                dismiss();
                listener.onSelectionChanged(null, callbackCode, null, 0, registerInfo.getActivation_code_expire_on());
                return;
            } else {
                dialogOk = new DialogOK(context, "", registerInfo.getMessage(), AppConstants.codeErrorDialog, this);
            }

        } else if (requestCode == RequestCodes.ACTIVATION_CODE) {

            activateCodeInfo = new GsonBuilder()
                    .create()
                    .fromJson(response, CheckActivateCode.class);

            if (activateCodeInfo == null) {
                dialogOk = new DialogOK(context, "", context.getString(R.string.error_unExpected), AppConstants.codeErrorDialog, this);
            } else if (activateCodeInfo.getErrorCode() == 0) {


                // A successful resend leaves the stored customer info as it is and only passes on
                // the new code's expiry.
                dismiss();
                listener.onSelectionChanged(null, callbackCode, null, 0, activateCodeInfo.getActivation_code_expire_on());
                return;

            } else {
                dialogOk = new DialogOK(context, "", activateCodeInfo.getMessage(), AppConstants.codeErrorDialog, this);
            }

        } else {
            return;
        }
        // Reached only after one of the four error branches has assigned dialogOk during this same
        // call.
        dialogOk.show();


    }


    @Override
    public void onClick(View v) {


        if (v == btnResend) {
            // Flags an empty field; validity is checked separately below, so nothing is sent for
            // an empty or invalid number.
            AppUtils.showEmptyError(context, etMobile, context.getString(R.string.isReqMobile));

            if (AppUtils.isValidMobile(etMobile)) {

                // This is an exact string comparison against the stored number. An unchanged field
                // resends the code, but any difference, even a trailing space, leads to
                // re-registration.
                if (sessionManager.getCustomerInfo().getCustomer_mobile().equals(etMobile.getText().toString())) {
                    //request activation code

                    params = new ArrayList<>();
                    params.clear();
                    params.add(new BasicNameValuePair("email", sessionManager.getCustomerInfo().getCustomer_email()));
                    params.add(new BasicNameValuePair("mobile", sessionManager.getCustomerInfo().getCustomer_mobile()));

                    ResendActivationCodeRequest resendActivationCodeRequest=new ResendActivationCodeRequest(sessionManager.getCustomerInfo().getCustomer_email(),sessionManager.getCustomerInfo().getCustomer_mobile());
                    // The reply comes back with ACTIVATION_CODE as its request code and is handled
                    // in the second branch of onStatusChangedDetailed.
                    ApiClient.resendActivationCode(context, RequestCodes.ACTIVATION_CODE, responseListener, resendActivationCodeRequest, true);

                } else {
                    //request registration with this new information

                    params.clear();
                    params.add(new BasicNameValuePair("mobile", etMobile.getText().toString()));
                    params.add(new BasicNameValuePair("name", sessionManager.getCustomerInfo().getCustomer_name().trim()));
                    params.add(new BasicNameValuePair("email", sessionManager.getCustomerInfo().getCustomer_email().trim()));
                    params.add(new BasicNameValuePair("password", sessionManager.getPassword()));
                    params.add(new BasicNameValuePair("company_name", sessionManager.getCustomerInfo().getCompany_name().trim()));
                    params.add(new BasicNameValuePair("device_id", deviceInfo.getDeviceId()));
                    params.add(new BasicNameValuePair("device_type", "Android"));


                    // Registers again with the edited number plus the stored name, email, company
                    // and password; trim is applied to name, email and company but not to the
                    // number or the password.
                    EmailRegistrationRequest emailRegistrationRequest=new EmailRegistrationRequest(sessionManager.getCustomerInfo().getCustomer_name().trim(),sessionManager.getCustomerInfo().getCustomer_email().trim(),sessionManager.getPassword(),etMobile.getText().toString(),sessionManager.getCustomerInfo().getCompany_name().trim(),deviceInfo.getDeviceId(),"Android");
                    // The reply comes back under REGISTER_EMAIL and, on success, overwrites the
                    // stored customer info.
                    ApiClient.registerEmail(context, RequestCodes.REGISTER_EMAIL, responseListener, emailRegistrationRequest, true);
                }


            }


        }


    }
}
