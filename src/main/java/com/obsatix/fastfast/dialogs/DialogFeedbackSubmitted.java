/*
 * Shows a full-screen, bottom-anchored confirmation dialog that fades in its main layout and
 * reports back through a SelectionListener. The constructor configures the window, stores the
 * listener and callback code, binds views with ButterKnife and then wires the click handler, so
 * the layout must be set before binding. Both ways out report callbackCode as the operation and
 * differ only in the from value: 300 for the back key and 800 for a tap on
 * LinCreateAnotherDelivery. Neither path dismisses the dialog, and the StatusListener and
 * SelectionListener methods it implements have empty bodies.
 */
package com.obsatix.fastfast.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.callbacks.SelectionListener;
import com.obsatix.fastfast.callbacks.StatusListener;
import com.obsatix.fastfast.data.SessionManager;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class DialogFeedbackSubmitted extends Dialog implements StatusListener, SelectionListener, View.OnClickListener {

    protected LinearLayout LinCreateAnotherDelivery;
    protected RelativeLayout RelMain;
    protected ImageView circle_check_box;
    /**
     * Receives both exit events; it is called without a null check, so the caller must pass a
     * non-null listener.
     */
    private SelectionListener listener;

    private Context context;
    private int callbackCode;


    public DialogFeedbackSubmitted(Context context, int callbackCode, SelectionListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_feedback_submitted);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(false);
        this.getWindow().setBackgroundDrawableResource(R.color.transBlack73);
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.getWindow().getAttributes().windowAnimations = R.style.MaterialDialogSheet;
        this.getWindow().setGravity(Gravity.BOTTOM);

        this.listener = listener;
        this.callbackCode = callbackCode;
        this.context = context;

        // Runs after setContentView because the views are looked up in the inflated layout;
        // setupViews needs RelMain and LinCreateAnotherDelivery to be assigned by then.
        ButterKnife.bind(this);
        setupViews();

    }

    private void setupViews() {

        // The one-second fade runs once, when the dialog is built, not each time it is shown.
        YoYo.with(Techniques.FadeIn)
                .duration(1000)
                .playOn(RelMain);
        SessionManager sessionManager = new SessionManager(context);


        LinCreateAnotherDelivery.setOnClickListener(this);
    }

    @Override
    protected void onStart() {


    }

    @Override
    public void onSelectionChanged(Object selectedItems, int operation, Object extras, int from, int reqCode) {

    }

    @Override
    public void onStatusChanged(String result, int requestId) {


    }

    @Override
    public void onStatusChangedDetailed(String response, int code, int requestId) {


    }

    /**
     * Skips super, so the back key does not cancel the dialog even though setCancelable(true) was
     * called; it only notifies the listener.
     */
    @Override
    public void onBackPressed() {
        listener.onSelectionChanged(null, callbackCode, null, 300, 0);
    }

    @Override
    public void onClick(View v) {
        // Comparing by identity works because the field holds the exact view instance bound from
        // the layout; the dialog stays open after the callback.
        if (v == LinCreateAnotherDelivery) {

            listener.onSelectionChanged(null, callbackCode, null, 800, 0);
        }


    }
}
