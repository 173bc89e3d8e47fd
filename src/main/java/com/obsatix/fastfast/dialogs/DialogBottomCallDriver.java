/*
 * Shows a full-width bottom sheet that lets the user dial or text a driver, or back out, and
 * reports the choice to a SelectionListener. The constructor sets up the window, binds the views
 * through ButterKnife, wires the click handlers in setupViews and fills the call and text labels
 * from the driver's mobile number. The call and text buttons launch their phone intent, then
 * dismiss the sheet. Each button then calls onSelectionChanged with the caller's requestCode in
 * the second argument and a choice code in the fourth.
 */
package com.obsatix.fastfast.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.callbacks.SelectionListener;
import com.obsatix.fastfast.callbacks.StatusListener;
import com.obsatix.fastfast.data.SessionManager;
import com.obsatix.fastfast.entitties.DriverInfo;
import com.obsatix.fastfast.utlities.AppConstants;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import timber.log.Timber;

public class DialogBottomCallDriver extends Dialog implements StatusListener, SelectionListener, View.OnClickListener {


    private SelectionListener callback;
    private int requestCode;
    private Context context;
    private DriverInfo driverInfo;

    protected LinearLayout LinMain;

    protected LinearLayout LinCall;

    protected LinearLayout LinMessage;

    protected LinearLayout LinCancel;

    protected TextView callTv;

    protected TextView messageTv;




    @SuppressLint("SetTextI18n")
    public DialogBottomCallDriver(@NonNull Context context, int requestCode, SelectionListener callbacks,DriverInfo driverInfo) {
        super(context);

        // Assigned before anything else so that the labels below and the later call and text
        // handlers can read the number.
        this.driverInfo=driverInfo;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bottom_call_driver);
        setCancelable(true);
        // Touching outside cancels the sheet without going through onClick or onBackPressed, so
        // the listener gets no report in that case.
        setCanceledOnTouchOutside(true);


        getWindow().setBackgroundDrawableResource(R.color.transBlack73);

        getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().windowAnimations = R.style.MaterialDialogSheet;
        getWindow().setGravity(Gravity.BOTTOM);

        this.callback = callbacks;
        this.requestCode = requestCode;
        // context must be set before setupViews runs, because that method hands it to
        // SessionManager.
        this.context = context;

        // bind the view using butterknife
        ButterKnife.bind(this);
        setupViews();

        Timber.d("Driver Info" + driverInfo);

        // With a null driverInfo the labels keep their layout text, and call and message open
        // nothing.
        if (driverInfo != null) {

            // Both labels show the same number, e.g. "Call : 81234567" and "Text : 81234567".
            callTv.setText("Call : " + driverInfo.getDriver_mobile());
            messageTv.setText("Text : "+driverInfo.getDriver_mobile());
        }

    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, and the user still places the
     * call. A null or empty number launches nothing.
     */
    private void callDriver(){
        String phoneNumber=driverInfo != null ? driverInfo.getDriver_mobile() : null;
        if (phoneNumber!=null&&!phoneNumber.isEmpty()){
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phoneNumber));
            context.startActivity(intent);
        }
    }



    // called from the constructor of the class
    private void setupViews() {
        YoYo.with(Techniques.FadeIn).duration(1000).playOn(LinMain);

        SessionManager sessionManager=new SessionManager(context);


        LinMessage.setOnClickListener(this);
        LinCall.setOnClickListener(this);
        LinCancel.setOnClickListener(this);

    }

    /**
     * Opens a messaging app addressed to the driver. The smsto URI carries the number, encoded so
     * that characters like + survive, and the "address" extra repeats it for apps that read it
     * there. A null or empty number launches nothing.
     */
    private void sendText() {
        String phNumber=driverInfo != null ? driverInfo.getDriver_mobile() : null;
        if (phNumber!=null&&!phNumber.isEmpty()){
            Intent smsIntent = new Intent(Intent.ACTION_VIEW);
            smsIntent.putExtra("address", phNumber);
            smsIntent.setData(Uri.parse("smsto:" + Uri.encode(phNumber)));
            context.startActivity(smsIntent);
        }

    }


    /**
     * The listener interfaces are implemented with empty bodies, so this dialog takes no action on
     * these events.
     */
    @Override
    public void onSelectionChanged(Object item, int position, Object item2, int position2, int requestCode) {

    }

    @Override
    public void onStatusChanged(String message, int requestcode) {

    }

    @Override
    public void onStatusChangedDetailed(String message, int resultcode, int index) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        this.dismiss();
        // Reports 300 in the position2 slot on back press, while the cancel button reports
        // AppConstants.negativeOption.
        callback.onSelectionChanged(null, requestCode, null, 300, 0);
    }

    @Override
    public void onClick(View v) {
        // Each branch dismisses the sheet before telling the listener, so the listener always sees
        // a closed dialog.
        if (v == LinCancel) {

            this.dismiss();
            callback.onSelectionChanged(null, requestCode, null, AppConstants.negativeOption, 0);
        } else if (v == LinCall) {
            callDriver();
            this.dismiss();
            callback.onSelectionChanged(null, requestCode, null, AppConstants.callSelected, 0);
        }else if (v==LinMessage){
            sendText();
            dismiss();
            callback.onSelectionChanged(null, requestCode, null, AppConstants.messageSelected, 0);
        }

    }

    @Override
    protected void onStart() {
    }
}
