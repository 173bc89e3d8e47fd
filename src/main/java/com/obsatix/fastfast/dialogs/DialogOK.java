/*
 * Shows a centred dialog with a title, a message and one OK button, and passes the tap to a
 * SelectionListener with the caller's callbackCode. The short constructor turns off cancelling by
 * back or outside touch. The longer one also sets the button label and lets the caller decide
 * both, and onBackPressed follows that choice. For codes other than confirm and acknowledge, a
 * btnOK tap dismisses the dialog and reports a from value of 0.
 */
package com.obsatix.fastfast.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.callbacks.SelectionListener;
import com.obsatix.fastfast.utlities.AppConstants;
import com.obsatix.fastfast.views.CustomButton;
import com.obsatix.fastfast.views.CustomTextView;

public class DialogOK extends Dialog implements View.OnClickListener  {

    private SelectionListener listener;

    private int callbackCode;

    CustomTextView tvTitle;
    CustomTextView tvMessage;
    CustomButton btnOK;
    /**
     * Defaults to true, so the short constructor lets onBackPressed reach super, where
     * setCancelable(false) still blocks the cancel.
     */
    private boolean cancelable=true;

    //Constructor 1
    public DialogOK(Context context, String title, String message, int callbackCode, SelectionListener listener) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_ok);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().getAttributes().windowAnimations = R.style.MaterialDialogSheetAnimation;
        getWindow().setGravity(Gravity.CENTER);

        this.listener = listener;
        this.callbackCode = callbackCode;

        // Runs after setContentView so tvTitle, tvMessage and btnOK exist before the texts and
        // click listener are set.
        ButterKnife.bind(this);
        tvMessage.setText(message);
        tvTitle.setText(title);
        btnOK.setOnClickListener(this);
    }

    //Overload Constructor 1
    public DialogOK(Context context, String title, String message,String buttonText, int callbackCode, SelectionListener listener,boolean cancelable) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_ok);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().getAttributes().windowAnimations = R.style.MaterialDialogSheetAnimation;
        getWindow().setGravity(Gravity.CENTER);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        this.cancelable=cancelable;

        this.listener = listener;
        this.callbackCode = callbackCode;

        ButterKnife.bind(this);
        tvMessage.setText(message);
        tvTitle.setText(title);
        // Only this constructor changes the button label; the short one keeps the label from the
        // layout.
        btnOK.setText(buttonText);
        btnOK.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Checking the field mirrors the cancelable argument of the long constructor, so back
        // neither cancels nor notifies when it is false.
        if (cancelable)
            super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // For confirm and acknowledge codes, the from value is positiveOption when the source is
        // btnOK and negativeOption otherwise. Only btnOK registers this click listener.
        if (callbackCode==AppConstants.codeDialogConfirm||callbackCode==AppConstants.codeDialogAcknowledge) {
            // For these two codes the dialog is dismissed before the listener is called, whichever
            // view raised the click.
            dismiss();
            if (v==btnOK)
                listener.onSelectionChanged(null, callbackCode, null, AppConstants.positiveOption,0);
            else
                listener.onSelectionChanged(null, callbackCode, null, AppConstants.negativeOption,0);
        } else {
            // Outside the confirm and acknowledge codes, a click from any other view is ignored
            // and leaves the dialog open.
            if (v == btnOK) {
                dismiss();
                listener.onSelectionChanged(null, callbackCode, null, 0,0);
            }
        }
    }
}
