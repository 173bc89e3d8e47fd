/*
 * Runs the account-activation step as a bottom-sheet dialog. On creation it asks the server
 * whether an activation code is pending, and a successful reply starts a minute/second countdown
 * that keeps the verify button enabled until it reaches zero. The user submits the entered code.
 * The reply either activates the account and opens MainActivity, or, on error code 400, triggers a
 * resend whose reply restarts the countdown. All three server replies arrive through
 * onStatusChangedDetailed, told apart by request code, while the get-OTP-again dialog reports back
 * through onSelectionChanged. minutesLeft and secondsLeft hold the countdown state shared by these
 * callbacks and the ticking Runnable.
 */
package com.obsatix.fastfast.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.activities.MainActivity;
import com.obsatix.fastfast.api.ApiClient;
import com.obsatix.fastfast.callbacks.SelectionListener;
import com.obsatix.fastfast.callbacks.StatusListener;
import com.obsatix.fastfast.data.SessionManager;
import com.obsatix.fastfast.entitties.APIentities.CheckActivateCode;
import com.obsatix.fastfast.entitties.APIentities.RegisterEmailInfo;
import com.obsatix.fastfast.network.request.ActivateAccountRequest;
import com.obsatix.fastfast.network.request.CheckActivationRequest;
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

/**
 * The dialog is its own StatusListener for API replies and its own SelectionListener for the
 * dialogs it opens, so every callback lands on this instance.
 */
public class DialogBottomOTP extends Dialog implements StatusListener, SelectionListener,
        View.OnClickListener {


    private SessionManager session;

    /**
     * This is the request code given by the caller, echoed back to navigationListener when the
     * user leaves through RelBack.
     */
    private int navigationId;
    /**
     * This always holds this dialog; it is passed to each ApiClient call so that replies reach
     * onStatusChangedDetailed.
     */
    private StatusListener responseListener;
    private SelectionListener navigationListener;
    private Context context;

    // Views
    protected CustomTextView tvMinValue;
    protected CustomTextView tvSecValue;
    protected CustomTextView tvOtp;
    protected CustomEditView etOTP;
    protected CustomButton btnVerify;
    protected CustomTextView tvGetOtp;
    protected RelativeLayout RelBack;

    // server callback models
    private DialogOK okDialog;
    private RegisterEmailInfo registerInfo;
    private CheckActivateCode activateInfo;

    // request list
    private ArrayList<NameValuePair> requestParams;

    public DialogBottomOTP(Context context, int requestType, SelectionListener navigationListener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bottom_otp);
        // Neither the back key nor a tap outside can close the sheet, so RelBack and a successful
        // activation are the ways out.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        // A transparent window background lets the layout draw its own shape, and the window spans
        // the full width and sits at the bottom of the screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().windowAnimations = R.style.MaterialDialogSheet;
        getWindow().getAttributes().windowAnimations = R.style.CustomAnimations_slidebottom;
        getWindow().setGravity(Gravity.BOTTOM);
        this.responseListener = this;
        this.navigationListener = navigationListener;
        this.navigationId = requestType;
        this.context = context;
        // Binding needs the views created by setContentView, and it must finish before init reads
        // tvOtp, etOTP and the buttons.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        AppUtils.attachHintAnimator(context,tvOtp,etOTP,context.getString(R.string.label_OTP));
        session = new SessionManager(context);
        requestParams = new ArrayList<>();
        requestParams.clear();
        requestParams.add(new BasicNameValuePair("customer_token", session.getCustomerInfo().getCustomer_token()));
        // new Handler() attaches to the constructing thread's Looper, so ticks run on the same
        // thread that owns the views they update.
        timerHandler = new Handler();
        // The countdown starts once the activation check succeeds
        CheckActivationRequest checkActivationRequest= new CheckActivationRequest(session.getCustomerInfo().getCustomer_token());
        // The reply comes back under RequestCodes.checkActivation, and only its success branch
        // starts the timer and enables verify.
        ApiClient.checkActivation(context, RequestCodes.checkActivation, responseListener,checkActivationRequest, true);
        tvGetOtp.setOnClickListener(this);
        btnVerify.setOnClickListener(this);
        RelBack.setOnClickListener(this);
    }

    // Countdown timer
    private Handler timerHandler;
    private int minutesLeft;
    private int secondsLeft;
    /**
     * Each run shows the current time, then counts down one second; when secondsLeft is 0 it takes
     * a minute and resets to 59. Example with 1:01: the first run shows 1 and moves to 1:00; the
     * next wraps to 0:59; 58 runs later the display shows 1 and the count leaves 0:00, which
     * triggers the stop below.
     */
    private Runnable countdownTask = new Runnable() {

        @Override
        public void run() {
            if (secondsLeft > 0){
                tvSecValue.setText(String.valueOf(secondsLeft));
                // A minute value of two or more digits is shown as is, and a single digit goes
                // through the timeWithZeroFormaat resource.
                if (String.valueOf(minutesLeft).length() > 1)
                    tvMinValue.setText(String.valueOf(minutesLeft));
                else
                    tvMinValue.setText(context.getString(R.string.timeWithZeroFormaat, minutesLeft));
                secondsLeft = secondsLeft - 1;
            } else{
                secondsLeft = 59;
                if (minutesLeft > 0){
                    minutesLeft = minutesLeft - 1;
                }
                if (String.valueOf(minutesLeft).length() > 1)
                    tvMinValue.setText(String.valueOf(minutesLeft));
                else
                    tvMinValue.setText(context.getString(R.string.timeWithZeroFormaat, minutesLeft));
                if (secondsLeft < 10) {
                    tvSecValue.setText(context.getString(R.string.timeWithZeroFormaat, secondsLeft));
                }
            }
            // At 0:00 the seconds view reads 00, no further tick is posted, and verify stays
            // disabled until a new code restarts the timer. A negative seconds value with no
            // minutes left also stops the loop but leaves verify enabled.
            if (minutesLeft == 0 && secondsLeft == 0) {
                tvSecValue.setText("00");
                timerHandler.removeCallbacks(countdownTask);
                btnVerify.setEnabled(false);
            } else if (minutesLeft <= 0 && secondsLeft < 0)
                timerHandler.removeCallbacks(countdownTask);
            else
                timerHandler.postDelayed(countdownTask, 1000);
        }
    };

    /**
     * The override has an empty body, so all setup happens in the constructor.
     */
    @Override
    protected void onStart() {
    }

    // Result of the "get OTP again" dialog
    @Override
    public void onSelectionChanged(Object selected,int requestCode, Object params, int resultCode,int secondsToExpiry) {
        // Only the get-OTP-again result is handled here. On resultCode 0 the countdown restarts
        // from secondsToExpiry, split into minutes and seconds by AppUtils.
        if(requestCode == AppConstants.getOtpAgainCode){
            if (resultCode == 0) {
                minutesLeft = AppUtils.getMinutes(secondsToExpiry);
                secondsLeft = AppUtils.getSeconds(secondsToExpiry);
                tvSecValue.setText(String.valueOf(secondsLeft));
                tvMinValue.setText(String.valueOf(minutesLeft));
                // Removing any pending tick first keeps a single chain; two chains would each
                // decrement, and the clock would run twice as fast.
                timerHandler.removeCallbacks(countdownTask);
                timerHandler.post(countdownTask);
                btnVerify.setEnabled(true);
            }
        }
    }

    @Override
    public void onStatusChanged(String response, int requestCode) {
    }

    @Override
    public void onStatusChangedDetailed(String response, int requestCode, int source) {
        // The request code picks which reply this is: checkActivation, activateAccount or
        // resendActivation.
        if (requestCode == RequestCodes.checkActivation){
            // Gson returns null for an empty body, which leads to the generic unexpected-error
            // alert.
            activateInfo = new GsonBuilder().create().fromJson(response, CheckActivateCode.class);
            if (activateInfo == null) {
                okDialog = new DialogOK(context, "", context.getString(R.string.error_unExpected), AppConstants.alertCode, this);
            } else {
                if (activateInfo.getErrorCode() == 0) {
                    // Start Timer
                    minutesLeft = AppUtils.getMinutes(activateInfo.getActivation_code_expire_on());
                    secondsLeft = AppUtils.getSeconds(activateInfo.getActivation_code_expire_on());
                    // Seconds get the same formatting rule as minutes: two digits as is, one digit
                    // through timeWithZeroFormaat.
                    if (String.valueOf(secondsLeft).length() > 1)
                        tvSecValue.setText(String.valueOf(secondsLeft));
                    else
                        tvSecValue.setText(context.getString(R.string.timeWithZeroFormaat, secondsLeft));
                    if (String.valueOf(minutesLeft).length() > 1)
                        tvMinValue.setText(String.valueOf(minutesLeft));
                    else
                        tvMinValue.setText(context.getString(R.string.timeWithZeroFormaat, minutesLeft));
                    timerHandler.post(countdownTask);
                    // Success returns early, so the shared okDialog.show() at the end runs only
                    // for failures.
                    btnVerify.setEnabled(true);
                    return;
                } else {
                    okDialog = new DialogOK(context, "", activateInfo.getMessage(), AppConstants.alertCode, this);
                }
            }
        }else if (requestCode == RequestCodes.activateAccount){
            registerInfo = new GsonBuilder().create().fromJson(response, RegisterEmailInfo.class);
            if (registerInfo != null) {
                // On success the sheet closes, the returned customer info replaces the stored one,
                // the session is flagged activated and logged in, and MainActivity starts from
                // this dialog's context.
                if (registerInfo.getErrorCode() == 0){
                    dismiss();
                    // Save customer Info
                    session.saveCustomerInfo(registerInfo.getCustomer_info());
                    session.setActivated(true);
                    session.setLoggedIn(true);
                    Intent intent = new Intent(context, MainActivity.class);
                    context.startActivity(intent);
                    return;
                } else if (registerInfo.getErrorCode() == 400) {
                    requestParams.clear();
                    requestParams.add(new BasicNameValuePair("email",session.getCustomerInfo().getCustomer_email()));
                    requestParams.add(new BasicNameValuePair("mobile",session.getCustomerInfo().getCustomer_mobile()));

                    ResendActivationCodeRequest resendActivationCodeRequest = new ResendActivationCodeRequest(session.getCustomerInfo().getCustomer_email(),session.getCustomerInfo().getCustomer_mobile());
                    ApiClient.resendActivationCode(context, RequestCodes.resendActivation, responseListener, resendActivationCodeRequest, true);
                    return;
                }else {
                    okDialog = new DialogOK(context, "", registerInfo.getMessage(), AppConstants.alertCode, this);
                }
            } else {
                okDialog = new DialogOK(context, "", context.getString(R.string.error_unExpected), AppConstants.alertCode, this);
            }
        } else if (requestCode == RequestCodes.resendActivation){
            activateInfo = new GsonBuilder().create().fromJson(response, CheckActivateCode.class);
            if (activateInfo == null) {
                okDialog = new DialogOK(context, "", context.getString(R.string.error_unExpected), AppConstants.alertCode, this);
            } else {
                if (activateInfo.getErrorCode() == 0) {
                    // Start Timer
                    minutesLeft = AppUtils.getMinutes(activateInfo.getActivation_code_expire_on());
                    secondsLeft = AppUtils.getSeconds(activateInfo.getActivation_code_expire_on());
                    tvSecValue.setText(String.valueOf(secondsLeft));
                    tvMinValue.setText(String.valueOf(minutesLeft));
                    // Unlike the first start, a timer may already be running here, so its pending
                    // tick is removed before a new one is posted.
                    timerHandler.removeCallbacks(countdownTask);
                    timerHandler.post(countdownTask);
                    btnVerify.setEnabled(true);
                    return;
                } else {
                    okDialog = new DialogOK(context, "", activateInfo.getMessage(), AppConstants.alertCode, this);
                }
            }
        } else {
            // For any other request code the method returns before okDialog.show(), so no alert
            // appears.
            return;
        }
        // Only the failure branches reach this line, and each has just built okDialog with this
        // dialog as its listener.
        okDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Because the dialog is not cancelable, the base handler does not close it.
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v == tvGetOtp) {
            // Its result returns through onSelectionChanged with AppConstants.getOtpAgainCode.
            new DialogGetOTPAgain(context, "", "", AppConstants.getOtpAgainCode, this).show();
        } else if (v == btnVerify) {
            // The empty-field error is always called, but the request is sent only when etOTP has
            // text.
            AppUtils.showEmptyError(context,etOTP,context.getString(R.string.isreqOTP));
            if (AppUtils.isNotEmpty(etOTP)){
                requestParams.clear();
                requestParams.add(new BasicNameValuePair("email",session.getCustomerInfo().getCustomer_email()));
                requestParams.add(new BasicNameValuePair("code",etOTP.getText().toString().trim()));
                // The stored email is sent with the trimmed code, and the reply is handled under
                // RequestCodes.activateAccount.
                ActivateAccountRequest activateAccount = new ActivateAccountRequest(session.getCustomerInfo().getCustomer_email(),etOTP.getText().toString().trim());
                ApiClient.activateAccount(context, RequestCodes.activateAccount, responseListener,activateAccount, true);
            }
        } else if (v == RelBack) {
            // The sheet is dismissed before the caller is told, with AppConstants.registerState as
            // the result code.
            dismiss();
            navigationListener.onSelectionChanged(null, navigationId, null, AppConstants.registerState, 0);
        }
    }
}
