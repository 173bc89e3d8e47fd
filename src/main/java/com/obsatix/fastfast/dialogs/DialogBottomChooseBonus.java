package com.obsatix.fastfast.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.activities.MainActivity;
import com.obsatix.fastfast.adapters.KeyStringValueDoubleAdapter;
import com.obsatix.fastfast.callbacks.SelectionListener;
import com.obsatix.fastfast.callbacks.StatusListener;
import com.obsatix.fastfast.data.SessionManager;
import com.obsatix.fastfast.entitties.requiredEntities.KeyStringValueDouble;
import com.obsatix.fastfast.utlities.AppConstants;
import com.obsatix.fastfast.utlities.SpacingItemDecoration;
import com.obsatix.fastfast.views.CustomTextView;

import java.util.List;

/**
 * Shows a bottom sheet that lists bonus options in a RecyclerView, remembers the row the user
 * picks and reports it on Done. The constructor sets up the window and binds the views. setupViews
 * then builds the list with this dialog as the adapter's listener and sizes the frame to half the
 * screen height. Row picks tagged with AppConstants.bonusSelection update selectedBonus. Done
 * sends that bonus to the caller's listener with code 700, while Cancel and Back send null with
 * code 300, each with the caller's requestCode in the second argument.
 */
public class DialogBottomChooseBonus extends Dialog implements StatusListener, SelectionListener, View.OnClickListener {

    private SelectionListener callback;
    private int requestCode;

    private Activity activity;
    /**
     * Stays null until a row is picked, so pressing Done first reports a null item with code 700.
     */
    KeyStringValueDouble selectedBonus;


    protected CustomTextView tvCancel;

    protected CustomTextView tvDone;

    protected RecyclerView RecyclerBonus;

    protected RelativeLayout mainFrame;

    private KeyStringValueDoubleAdapter adapter;
    private List<KeyStringValueDouble> bonuses;


    public DialogBottomChooseBonus(@NonNull Activity activity, int requestCode, SelectionListener callbacks, List<KeyStringValueDouble> bonuses) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bottom_choose_bonus);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().windowAnimations = R.style.MaterialDialogSheet;
        // Overwrites the assignment just above, so the slide-from-bottom animation is the one
        // used.
        getWindow().getAttributes().windowAnimations = R.style.CustomAnimations_slidebottom;

        getWindow().setGravity(Gravity.BOTTOM);

        this.callback = callbacks;
        this.requestCode = requestCode;
        // Both must be stored before setupViews, which builds the adapter from bonuses and reads
        // the screen through activity.
        this.bonuses = bonuses;
        this.activity = activity;

        // bind the view using butterknife
        ButterKnife.bind(this);
        setupViews();

    }

    // called from the constructor of the class
    private void setupViews() {

        SessionManager sessionManager = new SessionManager(activity);


        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(activity, R.dimen.item_offset3);
        RecyclerBonus.addItemDecoration(spacingItemDecoration);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        RecyclerBonus.setLayoutManager(layoutManager);
        RecyclerBonus.setHasFixedSize(true);

         // The adapter gets this dialog as its listener and bonusSelection as its id, which
         // onSelectionChanged compares against to pick out row selections.
         adapter = new KeyStringValueDoubleAdapter(activity, bonuses, this, AppConstants.bonusSelection);
        RecyclerBonus.setAdapter(adapter);

        tvDone.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        DisplayMetrics metrics = new DisplayMetrics();
        if (activity instanceof MainActivity) {
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        }
        // Half the display height sets the frame height, e.g. a 1920 px display gives a 960 px
        // tall frame. The display is queried only when the host is a MainActivity.
        int height = metrics.heightPixels;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (height / 2));
        mainFrame.setLayoutParams(layoutParams);


    }


    @Override
    public void onSelectionChanged(Object item, int callbackId, Object item2, int position, int extra) {

        if (callbackId == AppConstants.bonusSelection) {
            selectedBonus = (KeyStringValueDouble) item;

        }

    }

    @Override
    public void onStatusChanged(String message, int requestcode) {

    }

    @Override
    public void onStatusChangedDetailed(String message, int resultcode, int index) {

    }

    /**
     * super.onBackPressed cancels the dialog because it is cancelable, so this method only adds
     * the listener report.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        callback.onSelectionChanged(null, requestCode, null, 300, 0);
    }

    @Override
    public void onClick(View v) {

        // Done and Cancel dismiss first, then report. 700 marks a confirmed choice and 300 a
        // cancel, the same code Back sends.
        if (v == tvDone) {
            dismiss();
            callback.onSelectionChanged(selectedBonus, requestCode, null, 700, 0);
        } else if (v == tvCancel) {
            dismiss();
            callback.onSelectionChanged(null, requestCode, null, 300, 0);
        }


    }

    @Override
    protected void onStart() {

    }
}
