/*
 * Builds a modal, full-screen yes/no dialog from a title, a message and two button labels, and
 * reports the user's choice to a YesNoListener. Back and outside touches cannot cancel it, so the
 * two buttons are the only way to close it. Each button reports to the listener first and
 * dismisses second.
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
import android.widget.Button;

import butterknife.ButterKnife;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomTextView;

public class DialogYesNo extends Dialog {

    protected CustomTextView tvTitle;

    protected CustomTextView tvMessage;

    protected Button btnNo;

    protected Button btnYes;

    public DialogYesNo(Context context, String title, String message, String noText, String yesText, YesNoListener listener) {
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


        // ButterKnife.bind fills tvTitle, tvMessage, btnNo and btnYes through
        // DialogYesNo_ViewBinding, so none of them may be used before this call; it throws if any
        // of those views is missing from the layout.
        ButterKnife.bind(this);

        // title must not be null; an empty title hides the title view entirely rather than leaving
        // a blank line.
        if (title.equals("")) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }

        tvMessage.setText(message);
        btnNo.setText(noText);
        btnYes.setText(yesText);

        btnYes.setOnClickListener(v -> {
            listener.onYes();
            dismiss();
        });

        btnNo.setOnClickListener(v -> {
            listener.onNo();
            dismiss();
        });


    }

    public interface YesNoListener {
        void onNo();

        void onYes();
    }
}
