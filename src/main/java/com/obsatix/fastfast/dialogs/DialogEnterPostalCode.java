/*
 * Asks for a postal code in a full-screen, non-cancelable dialog whose title and button captions
 * are set by the caller. OK validates the field with AppUtils.isValidOtp; on success it reports
 * positiveOption and closes, and on failure it clears the field, shows the required message and
 * stays open. Cancel reports negativeOption and closes, so the two buttons are the only way out.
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
import android.widget.Button;

import butterknife.ButterKnife;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.callbacks.SelectionListener;
import com.obsatix.fastfast.utlities.AppConstants;
import com.obsatix.fastfast.utlities.AppUtils;
import com.obsatix.fastfast.views.CustomEditView;
import com.obsatix.fastfast.views.CustomTextView;

/**
 * Asks for a postal code and returns the typed text, zeros and all, as the listener's first argument.
 */
public class DialogEnterPostalCode extends Dialog implements View.OnClickListener {
    protected CustomTextView tvTitle;
    protected Button btnCancel, btnOK;
    protected CustomTextView tvPostalCode;
    protected CustomEditView etPostalCode;
    private SelectionListener listener;
    private int dialogType;
    private Context context;


    public DialogEnterPostalCode(Context context, String title, String cancelCaption, String okCaption, int dialogType, SelectionListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_enter_postal);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().getAttributes().windowAnimations = R.style.MaterialDialogSheetAnimation;
        getWindow().setGravity(Gravity.CENTER);
        this.listener = listener;
        this.dialogType = dialogType;
        this.context = context;
        ButterKnife.bind(this);
        // title must be non-null because equals is called on it; an empty string hides the title
        // view instead of showing a blank line.
        if (title.equals("")) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }
        AppUtils.attachHintAnimator(context, tvPostalCode, etPostalCode, context.getString(R.string.label_postal_code)); // show float label on tyhing
        btnCancel.setText(cancelCaption);
        btnOK.setText(okCaption);
        btnOK.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == btnOK) {
            // The required-message check runs on every OK tap, before validation.
            AppUtils.showEmptyError(context, etPostalCode, context.getString(R.string.isreqPostal));
            // Validated with the OTP rule: six digits.
            if (AppUtils.isValidOtp(etPostalCode)) {
                // The reported text is trimmed, so leading and trailing spaces never reach the
                // listener.
                listener.onSelectionChanged(etPostalCode.getText().toString().trim(), dialogType, null, AppConstants.positiveOption, 0);
            } else {
                // Invalid input is cleared, and the early return skips dismiss so the dialog stays
                // open.
                etPostalCode.setText("");
                AppUtils.showEmptyError(context, etPostalCode, context.getString(R.string.isreqPostal));
                return;
            }
        } else if (v == btnCancel) {
            // Cancel sends negativeOption with postalCode 1 so the caller can tell it from a real
            // code.
            listener.onSelectionChanged("", dialogType, null, AppConstants.negativeOption, 1);
        } else {
            // Clicks from any other view return before dismiss and report nothing.
            return;
        }
        // Reached only after OK with valid input or after Cancel, and each has already reported to
        // the listener.
        dismiss();
    }
}
