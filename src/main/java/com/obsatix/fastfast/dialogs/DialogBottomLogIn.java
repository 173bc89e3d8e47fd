/*
 * Shows a bottom login sheet that can't be cancelled, sends the email and password through
 * ApiClient.login and handles the reply itself. Clicking Login first flags empty fields, then
 * sends a LoginRequest with the trimmed inputs, the device id and "Android", with this dialog as
 * the StatusListener. The reply arrives in onStatusChangedDetailed. On error code 0 the customer
 * info and the logged-in flag go to SessionManager, the dialog dismisses and the SelectionListener
 * is told; otherwise a DialogOK shows the server's message or a generic one. The remaining
 * controls do no work here and only report a target id to the SelectionListener.
 */
package com.obsatix.fastfast.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.activities.MainActivity;
import com.obsatix.fastfast.activities.SelectionCallbackActivity;
import com.obsatix.fastfast.api.ApiClient;
import com.obsatix.fastfast.callbacks.SelectionListener;
import com.obsatix.fastfast.callbacks.StatusListener;
import com.obsatix.fastfast.data.DeviceInfo;
import com.obsatix.fastfast.data.SessionManager;
import com.obsatix.fastfast.entitties.APIentities.RegisterEmailInfo;
import com.obsatix.fastfast.network.request.LoginRequest;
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

public class DialogBottomLogIn extends Dialog implements StatusListener, SelectionListener, View.OnClickListener {
    private SessionManager loginSession;
    private ArrayList<NameValuePair> requestParams;
    private DeviceInfo deviceInfo;
    private RegisterEmailInfo loginResponse;
    /**
     * Points at this dialog itself and is passed to ApiClient.login, so the reply comes back to
     * onStatusChangedDetailed.
     */
    private StatusListener responseListener;
    private DialogOK okDialog;
    private Context context;
    private int mode;
    protected CustomTextView tvEmail;
    protected CustomEditView etEmail;
    protected CustomTextView tvPassword;
    protected CustomEditView etPassword;
    protected CustomButton btnLogin;
    protected CustomButton btnLoginWithFb;
    protected CustomTextView tvForget;
    protected CustomTextView tvRegister;
    protected CustomTextView tvSignIn;


    protected RelativeLayout RelBack;
    private SelectionListener listener;

    public DialogBottomLogIn(Context mContext, int mode, SelectionListener selectionListener) {
        super(mContext);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_log_in);
        // Back presses and outside taps can't close the sheet; within this class it dismisses
        // itself only after a successful login.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getWindow().getAttributes().windowAnimations = R.style.MaterialDialogSheet;
            getWindow().getAttributes().windowAnimations = R.style.CustomAnimations_slidebottom;
            getWindow().setGravity(Gravity.BOTTOM);
        }
        responseListener = this;
        listener = selectionListener;
        this.mode = mode;
        context = mContext;

        // Binds the view fields through DialogBottomLogIn_ViewBinding. setupViews and the listener
        // assignments below use those fields, so they must come after this call.
        ButterKnife.bind(this);

        setupViews();

        btnLogin.setOnClickListener(this);
        btnLoginWithFb.setOnClickListener(this);
        tvForget.setOnClickListener(this);
        tvRegister.setOnClickListener(this);

    }

    private void setupViews() {
        loginSession = new SessionManager(context);
        deviceInfo = new DeviceInfo(context);

        AppUtils.attachHintAnimator(context, tvEmail, etEmail, context.getString(R.string.label_email));
        AppUtils.attachHintAnimator(context, tvPassword, etPassword, context.getString(R.string.label_Password));
        YoYo.with(Techniques.FadeIn).duration(AppConstants.animationDurationMs).playOn(RelBack);
        YoYo.with(Techniques.FadeIn).duration(AppConstants.animationDurationMs).playOn(tvSignIn);
        requestParams = new ArrayList<>();
        RelBack.setOnClickListener(this);
    }

    @Override
    public void onStatusChanged(String updateMessage, int requestTaskCode) {

    }

    @Override
    public void onStatusChangedDetailed(String response, int requestTaskCode, int requestCode) {
        // Gson throws on malformed JSON, while a null result, such as from a null response, takes
        // the generic error branch.
        loginResponse = new GsonBuilder().create().fromJson(response, RegisterEmailInfo.class);
        if (loginResponse != null) {
            if (loginResponse.getErrorCode() == 0) {
                Timber.d("Login Success : " + loginResponse.toString() + requestTaskCode);

                // The session is saved before dismiss and the callback, so anything the listener
                // opens already sees the stored customer and the logged-in flag.
                AppUtils.showActionBarAfterDrawer = true;
                loginSession.saveCustomerInfo(loginResponse.getCustomer_info());
                loginSession.setLoggedIn(true);
                dismiss();
                // Reports the successful login as loginState with firstDialogId; this is called
                // after dismiss().
                listener.onSelectionChanged(null, AppConstants.loginState, null, AppConstants.firstDialogId, 0);
                // When the host is a SelectionCallbackActivity, MainActivity is started and the
                // host finishes.
                if (context instanceof SelectionCallbackActivity) {
                    Intent i = new Intent(context, MainActivity.class);
                    context.startActivity(i);
                    ((SelectionCallbackActivity) context).finish();
                }
                return;
            } else {
                // A non-zero error code shows the server's message and leaves the sheet open for
                // another try.
                okDialog = new DialogOK(context, "", loginResponse.getMessage(), AppConstants.messageDialogCode, this);

            }
        } else {
            okDialog = new DialogOK(context, "", context.getString(R.string.error_unExpected), AppConstants.messageDialogCode, this);
        }
        okDialog.show();

    }

    @Override
    public void onSelectionChanged(Object previousValue, int previousId, Object currentValue, int currentId, int requestCode) {

    }

    @Override
    public void onClick(View v) {
        if (v == btnLogin) {
            // showEmptyError runs on both fields before the guard, and the request is sent only
            // when neither field is empty.
            AppUtils.showEmptyError(context, etEmail, context.getString(R.string.isReqEmail));
            AppUtils.showEmptyError(context, etPassword, context.getString(R.string.isReqPass));
            if (AppUtils.isNotEmpty(etEmail) && AppUtils.isNotEmpty(etPassword)) {
                requestParams.clear();
                requestParams.add(new BasicNameValuePair("email", etEmail.getText().toString().trim()));
                requestParams.add(new BasicNameValuePair("password", etPassword.getText().toString().trim()));
                requestParams.add(new BasicNameValuePair("device_id", deviceInfo.getDeviceId()));
                Timber.d("Login device id : " + deviceInfo.getDeviceId());
                requestParams.add(new BasicNameValuePair("device_type", "Android"));

                // Email and password are trimmed again, so leading or trailing spaces never reach
                // the request.
                LoginRequest request = new LoginRequest(etEmail.getText().toString().trim(), etPassword.getText().toString().trim(), deviceInfo.getDeviceId(), "Android");
                ApiClient.login(context, RequestCodes.login, responseListener, request, true);
            }
        } else if (v == btnLoginWithFb) {
            // Each navigation control passes mode as the previous id and a fixed target id (500,
            // 400, registerState or 300) to the listener; the dialog doesn't dismiss itself for
            // any of them.
            listener.onSelectionChanged(null, mode, null, 500, 0);
        } else if (v == tvForget) {
            listener.onSelectionChanged(null, mode, null, 400, 0);
        } else if (v == tvRegister) {
            listener.onSelectionChanged(null, mode, null, AppConstants.registerState, 0);
        } else if (v == RelBack) {
            // The 10 ms fades hide the back control and the title just before the listener is
            // told.
            YoYo.with(Techniques.FadeOut).duration(10).playOn(RelBack);
            YoYo.with(Techniques.FadeOut).duration(10).playOn(tvSignIn);
            listener.onSelectionChanged(null, mode, null, 300, 0);
        }

    }

    @Override
    protected void onStart() {

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
