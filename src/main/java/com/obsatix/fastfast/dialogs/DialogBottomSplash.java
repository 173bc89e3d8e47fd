/*
 * Shows a non-cancelable sheet pinned to the top of the screen that offers login/registration or
 * skipping. The login button hands control back to the caller through the SelectionListener, with
 * the dialog type as callback id and positiveOption as result code. The skip text opens
 * MainActivity and records in SessionManager that first launch is over. Back press finishes the
 * hosting Activity, so the Context passed in must be an Activity.
 */
package com.obsatix.fastfast.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.activities.MainActivity;
import com.obsatix.fastfast.callbacks.SelectionListener;
import com.obsatix.fastfast.callbacks.StatusListener;
import com.obsatix.fastfast.data.SessionManager;
import com.obsatix.fastfast.utlities.AppConstants;
import com.obsatix.fastfast.views.CustomButton;
import com.obsatix.fastfast.views.CustomTextView;

public class DialogBottomSplash extends Dialog implements StatusListener, SelectionListener, View.OnClickListener {
    protected CustomButton btnLoginOrRegister;
    protected CustomTextView tvSkip;
    private SessionManager sessionManager;
    private SelectionListener listener;
    private int dialogType;
    /**
     * Used to start MainActivity, to build the SessionManager and, on back press, cast to Activity
     * so it can be finished.
     */
    private Context context;

    public DialogBottomSplash(Context context, int dialogType, SelectionListener listener) {
        super(context);
        // The title feature must be requested before setContentView, because Android rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bottom_splash);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // When there is no window, this setup is skipped and the dialog keeps its default size and
        // background.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Full width and only as tall as its content; the gravity below places it at the top.
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            getWindow().getAttributes().windowAnimations = R.style.MaterialDialogSheet;
            getWindow().getAttributes().windowAnimations = R.style.CustomAnimations_slidebottom;
            getWindow().setGravity(Gravity.TOP);
        }
        this.listener = listener;
        this.dialogType = dialogType;
        this.context = context;
        // Binding must follow setContentView so the views exist, and the two click listeners below
        // need the bound fields.
        ButterKnife.bind(this);
        btnLoginOrRegister.setOnClickListener(this);
        tvSkip.setOnClickListener(this);
        // SessionManager is created last; only the skip branch of onClick uses it.
        initSession();
    }


    @Override
    protected void onStart() {

    }

    private void initSession() {
        sessionManager = new SessionManager(context);
    }


    @Override
    public void onSelectionChanged(Object object, int callbackId, Object extra, int resultCode, int value) {

    }

    @Override
    public void onStatusChanged(String status, int callbackId) {

    }

    @Override
    public void onStatusChangedDetailed(String status, int callbackId, int position) {

    }

    @Override
    public void onBackPressed() {
        // The dialog is not cancelable, so super.onBackPressed does not close it; finishing the
        // Activity is what leaves the screen.
        super.onBackPressed();
        ((Activity) context).finish();
    }


    @Override
    public void onClick(View v) {
        // Only btnLoginOrRegister and tvSkip are wired to this listener, so the else branch is the
        // skip path.
        if (v == btnLoginOrRegister) {
            listener.onSelectionChanged(null, dialogType, null, AppConstants.positiveOption, 0);
        } else {
            Intent intent = new Intent(context, MainActivity.class);
            context.startActivity(intent);
            sessionManager.setFirstLaunch(false);
        }
    }
}
