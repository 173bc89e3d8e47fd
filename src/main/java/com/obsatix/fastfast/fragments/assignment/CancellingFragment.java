/*
 * Shows the four-character cancel code of a booking that is being cancelled, under a red status
 * bar and an action bar titled with the booking code. onCreateView inflates the layout once, binds
 * its views, then reads the arguments and sets up the views in that order, because setupViews uses
 * the codes read from the arguments. Tapping ibtn_temp passes the same booking data on to
 * CancelledFeedBackFragment.
 */
package com.obsatix.fastfast.fragments.assignment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.core.content.ContextCompat;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.base.BaseFragment;
import com.obsatix.fastfast.entitties.APIentities.BookingInfoDetails;
import com.obsatix.fastfast.entitties.DriverInfo;
import com.obsatix.fastfast.utlities.AppConstants;
import com.obsatix.fastfast.utlities.AppUtils;
import com.obsatix.fastfast.utlities.RequestCodes;
import com.obsatix.fastfast.views.CustomTextView;

public class CancellingFragment extends BaseFragment {
    private View rootView;
    private Context context;
    private Activity activity;


    // Variables

    private String bookingId, cancelCode, bookingCode;

    private DriverInfo driverInfo;


    //booking Info
    BookingInfoDetails bookingInfo;

    protected ImageButton ibtn_Get;

    protected CustomTextView etFirst;
    protected CustomTextView etSecond;
    protected CustomTextView etThird;
    protected CustomTextView etFourth;
    protected CustomTextView ibtn_temp;

    @Override
    public void onSelectionChanged(Object sender, int index, Object value, int position, int result) {

    }

    @Override
    public void onStatusChanged(String data, int type) {

    }

    @Override
    public void onStatusChangedDetailed(String data, int type, int position) {

        if (type == RequestCodes.cancelBooking) {

        }
    }

    /**
     * Takes the booking id, booking code, cancel code and parcelled booking from the arguments;
     * with no arguments they all stay null.
     */
    public void readArguments() {
        if (getArguments() == null) return;

        Bundle bundle = getArguments();
        bookingId = bundle.getString("VALUE_BOOKING_ID");
        bookingCode = bundle.getString("VALUE_BOOKING_CODE");
        cancelCode = bundle.getString("VALUE_CANCEL_CODE");
        bookingInfo = bundle.getParcelable("VALUE_BOOKING_INFO");
    }

    /**
     * Must run after readArguments: the title is formatted with bookingCode, and cancelCode must
     * be non-null for the check below.
     */
    public void setupViews() {
        activity = getActivity();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        AppUtils.setRedStatusBar(activity);

        AppUtils.setupActionBar(activity, getString(R.string.label_cancelling_no, bookingCode), true,
                false, true, false,
                ContextCompat.getDrawable(context, R.drawable.action_bar_drawable_red), R.color.whiteText);

        Handler handler = new Handler();

        // Only a code of exactly four characters is split across the four views, one character
        // each; for example, "ABCD" puts A, B, C and D into etFirst through etFourth, while a code
        // of any other length leaves those views as the layout set them.
        if (!cancelCode.equals("") && cancelCode.length() == 4) {
            etFirst.setText(Character.toString(cancelCode.charAt(0)));
            etSecond.setText(Character.toString(cancelCode.charAt(1)));
            etThird.setText(Character.toString(cancelCode.charAt(2)));
            etFourth.setText(Character.toString(cancelCode.charAt(3)));
        }


        // Both views send their clicks to onClick, which acts only on ibtn_temp.
        ibtn_Get.setOnClickListener(this);
        ibtn_temp.setOnClickListener(this);
    }

    /**
     * Forwards the booking to CancelledFeedBackFragment under the keys that fragment's
     * readArguments reads; the driver info is also put in, but that fragment does not read it.
     */
    @Override
    public void onClick(View vw) {
        if (vw == ibtn_temp) {
            Bundle bundle = new Bundle();
            bundle.putString("VALUE_CANCEL_CODE", cancelCode);
            bundle.putString("VALUE_BOOKING_ID", bookingId);
            bundle.putString("VALUE_BOOKING_CODE", bookingCode);
            bundle.putParcelable("VALUE_DRIVER_INFO", driverInfo);
            bundle.putParcelable("VALUE_BOOKING_INFO", bookingInfo);
            Fragment feedbackFragment = new CancelledFeedBackFragment();
            feedbackFragment.setArguments(bundle);
            showFragment(AppConstants.cancelBookingFeedbackTag, feedbackFragment,
                    AppConstants.cancelBookingFeedbackTag, 0, false, false);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        setActivity(getActivity());

        // The view is built once and kept; on later calls the cached view is detached from its old
        // parent so it can be returned and attached again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.cancelling_fragment, null);
            ButterKnife.bind(this, rootView);

            readArguments();
            setupViews();
            showMessage("Bookadelievery");

        } else {
            if (rootView.getParent() != null)
                ((ViewGroup) rootView.getParent()).removeView(rootView);
        }

        setHasOptionsMenu(true);

        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        // Consumes the back key without navigating away
        rootView.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {

                return true;
            }
            return false;
        });
        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
    }
}
