/*
 * Collects the current, new and retyped passwords, checks them locally, and sends an
 * update-password request through ApiClient with this dialog as the status callback. The reply
 * arrives in onStatusChangedDetailed, is parsed with Gson into ChangePasswordEntity, and is shown
 * in a DialogOK popup. The popup calls back into onSelectionChanged, and only the success popup's
 * id 999 closes this dialog and reports 700 to the caller. Cancel and back press report 300
 * instead.
 */
package com.obsatix.fastfast.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.api.ApiClient;
import com.obsatix.fastfast.callbacks.SelectionListener;
import com.obsatix.fastfast.callbacks.StatusListener;
import com.obsatix.fastfast.data.SessionManager;
import com.obsatix.fastfast.entitties.APIentities.ChangePasswordEntity;
import com.obsatix.fastfast.network.request.UpdatePasswordRequest;
import com.obsatix.fastfast.utlities.AppConstants;
import com.obsatix.fastfast.utlities.AppUtils;
import com.obsatix.fastfast.utlities.RequestCodes;
import com.obsatix.fastfast.views.CustomEditView;
import com.obsatix.fastfast.views.CustomTextView;

import com.google.gson.GsonBuilder;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;

public class DialogChangePassword extends Dialog implements StatusListener, SelectionListener, View.OnClickListener {
    protected LinearLayout LinBody;
    protected CustomTextView tvCancel;
    protected CustomTextView tvDone;
    protected CustomTextView tvCurrentPassword;
    protected CustomEditView etCurrentPassword;
    protected CustomTextView tvNewPassword;
    protected CustomEditView etNewPassword;
    protected CustomTextView tvReType;
    protected CustomEditView etReType;
    private SelectionListener listener;
    private StatusListener resultCallback;
    private Context context;
    private int dialogType;
    /**
     * Rebuilt on each valid Done tap and cleared first, so repeated taps don't accumulate pairs.
     */
    private ArrayList<NameValuePair> formParams;
    private SessionManager sessionManager;
    /**
     * Each reply replaces the previous popup reference, so only the popup shown last stays
     * reachable.
     */
    private DialogOK successDialog, errorDialog;
    /**
     * Last parsed reply; it is null when Gson found no content.
     */
    private ChangePasswordEntity response;

    public DialogChangePassword(Context context, int dialogType, SelectionListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_change_password);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // The transparent background lets the layout's own shape show; the window fills the screen
        // and its content starts at the top.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().getAttributes().windowAnimations = R.style.MaterialDialogSheet;
        getWindow().getAttributes().windowAnimations = R.style.AnimationTOP;
        getWindow().setGravity(Gravity.TOP);
        this.listener = listener;
        this.dialogType = dialogType;
        this.context = context;
        // Binding must come before initViews, which sets listeners and hint animators on these
        // fields.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onStart() {

    }

    private void initViews() {
        formParams = new ArrayList<>();
        sessionManager = new SessionManager(context);
        // Passed to ApiClient so the server reply comes back to onStatusChangedDetailed.
        resultCallback = this;
        AppUtils.attachHintAnimator(context, tvCurrentPassword, etCurrentPassword, context.getString(R.string.label_Current_pass)); // show float label on tyhing
        AppUtils.attachHintAnimator(context, tvNewPassword, etNewPassword, context.getString(R.string.label_New_Pass)); // show float label on tyhing
        AppUtils.attachHintAnimator(context, tvReType, etReType, context.getString(R.string.label_Retypepassword)); // show float label on tyhing
        tvCancel.setOnClickListener(this);
        tvDone.setOnClickListener(this);
    }

    /**
     * Called back by the DialogOK popups; code 999 marks the success popup, so only that closes
     * this dialog and tells the caller with result code 700.
     */
    @Override
    public void onSelectionChanged(Object object, int callbackId, Object extra, int resultCode, int value) {
        if (callbackId == 999) {
            dismiss();
            listener.onSelectionChanged(null, dialogType, null, 700, 0);
        }
    }

    @Override
    public void onStatusChanged(String status, int callbackId) {

    }

    @Override
    public void onStatusChangedDetailed(String json, int requestCode, int position) {
        // Replies for any other request code are ignored.
        if (requestCode == RequestCodes.updatePassword) {
            // Gson returns null for null or empty input, which the outer else branch reports as an
            // unexpected error.
            response = new GsonBuilder().create().fromJson(json, ChangePasswordEntity.class);
            if (response != null) {
                // An errorCode of 0 means success. The server message is shown either way; only
                // the popup's callback id differs.
                if (response.getErrorCode() == 0) {
                    successDialog = new DialogOK(context, "",
                            response.getMessage(), 999, this);
                    successDialog.show();
                } else {
                    // Using codeErrorDialog rather than 999 means dismissing this popup leaves the
                    // password dialog open for another try.
                    errorDialog = new DialogOK(context, "",
                            response.getMessage(), AppConstants.codeErrorDialog, this);
                    errorDialog.show();
                }
            } else {
                errorDialog = new DialogOK(context, "",
                        context.getString(R.string.error_unExpected), AppConstants.codeErrorDialog, this);
                errorDialog.show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Result code 300 tells the caller the change was abandoned, the same as Cancel.
        listener.onSelectionChanged(null, dialogType, null, 300, 0);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v == tvCancel) {
            listener.onSelectionChanged(null, dialogType, null, 300, 0);
        } else if (v == tvDone) {
            // All three required-field checks run before the combined test, so every field's
            // message is applied in one tap rather than only the first.
            AppUtils.showEmptyError(context, etCurrentPassword, context.getString(R.string.isReqCurrentPass));
            AppUtils.showEmptyError(context, etNewPassword, context.getString(R.string.isReqNewPass));
            AppUtils.showEmptyError(context, etReType, context.getString(R.string.isReqRetypePass));
            if (AppUtils.isNotEmpty(etCurrentPassword) && AppUtils.isNotEmpty(etNewPassword) &&
                    AppUtils.isNotEmpty(etReType)) {

                // Exact, case-sensitive comparison with no trimming: "abc1" and "abc1 " count as
                // different.
                if (etNewPassword.getText().toString().equals(etReType.getText().toString())) {
                    formParams.clear();
                    if (sessionManager.getCustomerInfo() != null) {
                        formParams.add(new BasicNameValuePair("customer_token", sessionManager.getCustomerInfo().getCustomer_token()));
                    }
                    formParams.add(new BasicNameValuePair("current_password", etCurrentPassword.getText().toString()));
                    formParams.add(new BasicNameValuePair("new_password", etNewPassword.getText().toString()));
                    //Make REST Api call
                    UpdatePasswordRequest request = new UpdatePasswordRequest(sessionManager.getCustomerInfo().getCustomer_token(),
                            etCurrentPassword.getText().toString(), etNewPassword.getText().toString());
                    // The request carries the token, current password and new password; the reply
                    // later reaches onStatusChangedDetailed under RequestCodes.updatePassword.
                    ApiClient.updatePassword(context, RequestCodes.updatePassword, resultCallback, request,
                            true);
                } else {
                    // On a mismatch both new-password fields are cleared so they must be retyped
                    // together. The current password is kept and no request is sent.
                    etNewPassword.setText("");
                    etReType.setText("");
                    AppUtils.showEmptyError(context, etNewPassword, context.getString(R.string.isReqNewPass));
                    AppUtils.showEmptyError(context, etReType, context.getString(R.string.isReqRetypePass));
                }
            }
        }
    }
}
