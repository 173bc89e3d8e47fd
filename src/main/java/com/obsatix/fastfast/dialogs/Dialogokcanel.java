package com.obsatix.fastfast.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import butterknife.ButterKnife;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.callbacks.SelectionListener;
import com.obsatix.fastfast.utlities.AppConstants;
import com.obsatix.fastfast.views.CustomTextView;

/**
 * Blocking two-button dialog that reports the choice through SelectionListener, tagged with the
 * caller's requestCode so one listener can serve several dialogs.
 */
public class Dialogokcanel extends Dialog implements View.OnClickListener {

    protected CustomTextView tvTitle;

    protected CustomTextView tvMessage;

    protected Button btnCancel;

    protected Button btnOK;

    private int requestCode;

    private SelectionListener listener;


    /**
     * A null title throws; an empty title hides the title view. Neither back press nor an outside
     * touch closes it, so the listener always hears one of the two buttons.
     */
    public Dialogokcanel(Context context, String title, String message, String cancelText, String okText, int requestCode, SelectionListener listener) {
        super(context);
        // hide the dialog's title bar //
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // initiliaze custom layout to current dialog //
        this.setContentView(R.layout.dialog_ok_cancel);

        // setting up some feature cancellable,etc.. //
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // transparent window background so only the layout itself is drawn //
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // make window fill the screen //
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().getAttributes().windowAnimations = R.style.MaterialDialogSheetAnimation;
        getWindow().setGravity(Gravity.CENTER);

        // Stored before binding so the click handler never sees them unset.
        this.listener = listener;
        this.requestCode = requestCode;

        // Needs the content view already set, otherwise the required lookups fail.
        ButterKnife.bind(this);

        if (title.equals("")) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }

        tvMessage.setText(message);
        btnCancel.setText(cancelText);
        btnOK.setText(okText);


        btnOK.setOnClickListener(this);
        btnCancel.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {

        // Dismisses before notifying, so the listener may open another dialog without this one
        // still on screen.
        if (v == btnOK) {
            dismiss();
            // OK is reported with the last argument 0 and AppConstants.positiveOption; cancel
            // uses 1 and AppConstants.negativeOption. Callers tell the buttons apart by these values.
            listener.onSelectionChanged("", requestCode, null, AppConstants.positiveOption, 0);
        } else if (v == btnCancel) {
            dismiss();
            listener.onSelectionChanged("", requestCode, null, AppConstants.negativeOption, 1);
        }

    }
}
