/*
 * Lists the customer's active bookings and opens the screen that matches a tapped booking's
 * status. On each resume it rebuilds the list and adapter, then asks ApiClient for active bookings
 * with the stored customer token. onStatusChangedDetailed parses the reply and either refills
 * bookingList and refreshes the adapter, or shows an empty-list message or an error dialog. The
 * fragment is both its own API reply listener and the adapter's tap listener. It keeps its
 * inflated view across onCreateView calls, so binding and decoration happen once.
 */
package com.obsatix.fastfast.fragments.status;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.adapters.StatusAdapter;
import com.obsatix.fastfast.api.ApiClient;
import com.obsatix.fastfast.base.BaseFragment;
import com.obsatix.fastfast.callbacks.SelectionListener;
import com.obsatix.fastfast.callbacks.StatusListener;
import com.obsatix.fastfast.data.SessionManager;
import com.obsatix.fastfast.dialogs.DialogOK;
import com.obsatix.fastfast.entitties.APIentities.BookingInfoDetails;
import com.obsatix.fastfast.entitties.APIentities.GetActiveBookings;
import com.obsatix.fastfast.fragments.assignment.AssignmentStep1Fragment;
import com.obsatix.fastfast.fragments.assignment.CancellingFragment;
import com.obsatix.fastfast.fragments.assignment.CompletedFragment;
import com.obsatix.fastfast.fragments.placeorder.Step1PlaceOrderFragment;
import com.obsatix.fastfast.utlities.AppConstants;
import com.obsatix.fastfast.utlities.AppUtils;
import com.obsatix.fastfast.utlities.RequestCodes;
import com.obsatix.fastfast.utlities.SpacingItemDecoration;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import timber.log.Timber;

public class StatusFragment extends BaseFragment {

    /**
     * The three view fields are filled by StatusFragment_ViewBinding when ButterKnife.bind runs in
     * onCreateView.
     */
    protected RecyclerView RecyclerStatus;
    protected RelativeLayout RelNo;
    protected AppCompatTextView errorMsgTv;
    private SessionManager userPrefs;
    /**
     * The adapter holds this same list instance, so rows change by editing the list and calling
     * notifyDataSetChanged.
     */
    private ArrayList<BookingInfoDetails> bookingList;
    private StatusAdapter statusAdapter;
    /**
     * Kept after the first inflation so that later onCreateView calls reuse the same view tree.
     */
    private View rootView;
    private DialogOK dialog;
    private SelectionListener listener;
    private Context context;
    private GetActiveBookings activeBookings;
    private StatusListener apiCallback;

    @Override
    public void onSelectionChanged(Object object, int code, Object data, int position, int type) {
        // Only taps from the status list are handled. position is the tapped row's index into
        // bookingList, which must still match the adapter's data.
        if (code == AppConstants.STATUS_LIST_ITEM) {
                BookingInfoDetails details = bookingList.get(position);
                // A booking whose sub-status is cancel requested goes to the cancelling screen
                // whatever its status. getSub_status and getStatus must be non-null for these
                // equals calls.
                if (!details.getSub_status().equals("cancel requested")) {
                    // Status strings are matched exactly. pending, assigned, confirmed,
                    // delivering, returning and nobid all clear the stack and open
                    // AssignmentStep1Fragment with the booking id and code. completed, canceled
                    // and expired are handled separately, and any other status does nothing.
                    if (details.getStatus().equals("pending")) {
                        clearCurrentStack();
                        Bundle bundle = new Bundle();
                        bundle.putString("VALUE_BOOKING_ID", details.getBooking_id());
                        bundle.putString("VALUE_BOOKING_CODE", details.getCode());
                        Fragment fragment = new AssignmentStep1Fragment();
                        fragment.setArguments(bundle);
                        replaceFragment(10,"FRAGMENT_ASSIGNMENT_STEP1", fragment, "FRAGMENT_ASSIGNMENT_STEP1", 0, false, true);
                    } else if (details.getStatus().equals("assigned")) {
                        clearCurrentStack();
                        Bundle bundle = new Bundle();
                        bundle.putString("VALUE_BOOKING_ID", details.getBooking_id());
                        bundle.putString("VALUE_BOOKING_CODE", details.getCode());
                        Fragment fragment = new AssignmentStep1Fragment();
                        fragment.setArguments(bundle);

                        replaceFragment(10,"FRAGMENT_ASSIGNMENT_STEP1", fragment, "FRAGMENT_ASSIGNMENT_STEP1", 0, false, true);
                    } else if (details.getStatus().equals("confirmed")) {
                        clearCurrentStack();
                        Bundle bundle = new Bundle();
                        bundle.putString("VALUE_BOOKING_ID", details.getBooking_id());
                        bundle.putString("VALUE_BOOKING_CODE", details.getCode());
                        Fragment fragment = new AssignmentStep1Fragment();
                        fragment.setArguments(bundle);

                        replaceFragment(10,"FRAGMENT_ASSIGNMENT_STEP1", fragment, "FRAGMENT_ASSIGNMENT_STEP1", 0, false, true);
                    } else if (details.getStatus().equals("delivering")) {
                        clearCurrentStack();
                        Bundle bundle = new Bundle();
                        bundle.putString("VALUE_BOOKING_ID", details.getBooking_id());
                        bundle.putString("VALUE_BOOKING_CODE", details.getCode());
                        Fragment fragment = new AssignmentStep1Fragment();
                        fragment.setArguments(bundle);
                        replaceFragment(10,"FRAGMENT_ASSIGNMENT_STEP1", fragment, "FRAGMENT_ASSIGNMENT_STEP1", 0, false, true);

                    } else if (details.getStatus().equals("completed")) {
                        // A completed booking opens without clearing the stack. It passes the
                        // whole details object and its driver info as Parcelables, not only the
                        // id.
                        Fragment fragment = new CompletedFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("VALUE_BOOKING_INFO", details);
                        bundle.putString("VALUE_BOOKING_CODE", details.getCode());
                        bundle.putParcelable("VALUE_DRIVER_INFO", details.getDriver_info());
                        fragment.setArguments(bundle);
                        showFragment("FRAGMENT_COMPLETE", fragment, "FRAGMENT_COMPLETE", 0, false, true);
                    } else if (details.getStatus().equals("returning")) {
                        clearCurrentStack();
                        Bundle bundle = new Bundle();
                        bundle.putString("VALUE_BOOKING_ID", details.getBooking_id());
                        bundle.putString("VALUE_BOOKING_CODE", details.getCode());
                        Fragment fragment = new AssignmentStep1Fragment();
                        fragment.setArguments(bundle);

                        replaceFragment(10,"FRAGMENT_ASSIGNMENT_STEP1", fragment, "FRAGMENT_ASSIGNMENT_STEP1", 0, false, true);
                    } else if (details.getStatus().equals("nobid")) {
                        clearCurrentStack();
                        Bundle bundle = new Bundle();
                        bundle.putString("VALUE_BOOKING_ID", details.getBooking_id());
                        bundle.putString("VALUE_BOOKING_CODE", details.getCode());
                        Fragment fragment = new AssignmentStep1Fragment();
                        fragment.setArguments(bundle);

                        replaceFragment(10,"FRAGMENT_ASSIGNMENT_STEP1", fragment, "FRAGMENT_ASSIGNMENT_STEP1", 0, false, true);
                    } else if (details.getStatus().equals("canceled")) {
                        // canceled bookings open no screen
                    } else if (details.getStatus().equals("expired")) {
                        // An expired booking shows a toast and then the first order-placing
                        // screen.
                        Toast.makeText(context, getString(R.string.booking_expired), Toast.LENGTH_SHORT).show();
                        Fragment fragment = new Step1PlaceOrderFragment();
                        showFragment("Bookadelievery", fragment, "Bookadelievery", 0, true, true);
                    }
                } else {
                    // The cancelling screen also receives the cancel code and the full booking
                    // details.
                    Bundle bundle = new Bundle();
                    bundle.putString("VALUE_BOOKING_ID", details.getBooking_id());
                    bundle.putString("VALUE_BOOKING_CODE", details.getCode());
                    bundle.putString("VALUE_CANCEL_CODE", details.getCancel_code());
                    bundle.putParcelable("VALUE_BOOKING_INFO", details);
                    Fragment fragment = new CancellingFragment();
                    fragment.setArguments(bundle);

                    showFragment("FRAGMENT_CANCEL_BOOKING", fragment, "FRAGMENT_CANCEL_BOOKING", 0, false, true);
                }
        }

    }

    @Override
    public void onStatusChanged(String response, int status) {

    }

    @Override
    public void onStatusChangedDetailed(String response, int requestCode, int reserved) {
        // Only replies tagged ACTIVE_BOOKING are handled, and the third argument is not read.
        if (requestCode == RequestCodes.ACTIVE_BOOKING) {
            activeBookings = new GsonBuilder().create().fromJson(response, GetActiveBookings.class);
            Timber.d(" active booking : " + activeBookings);
            if (activeBookings != null) {
                // An errorCode other than 0 shows the server's message in an error dialog and
                // leaves the list untouched.
                if (activeBookings.getErrorCode() == 0) {
                    // An empty or missing list clears the rows of an earlier load and shows the
                    // "no active booking" text.
                    if (activeBookings.getBooking_list() != null && !activeBookings.getBooking_list().isEmpty()) {
                        if (!activeBookings.getBooking_list().toString().equals("[]")) {
                            if (activeBookings.getBooking_list().size() > 0) {
                                // Clearing and refilling the same list the adapter holds replaces
                                // the rows of an earlier reply instead of appending to them.
                                bookingList.clear();
                                bookingList.addAll(activeBookings.getBooking_list());
                                statusAdapter.notifyDataSetChanged();
                                // Hides any empty-state text left visible by an earlier empty
                                // reply.
                                RelNo.setVisibility(View.GONE);
                                errorMsgTv.setVisibility(View.GONE);
                            } else {
                                RelNo.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        Timber.d("booking list is empty");
                        // On an empty or missing list only errorMsgTv is shown; RelNo keeps
                        // whatever visibility it had.
                        bookingList.clear();
                        statusAdapter.notifyDataSetChanged();
                        errorMsgTv.setVisibility(View.VISIBLE);
                        errorMsgTv.setText(getString(R.string.no_active_booking_status));
                    }
                } else {
                    dialog = new DialogOK(context, "", activeBookings.getMessage()
                            , AppConstants.DIALOG_ERROR_CODE, StatusFragment.this);
                    dialog.show();
                }
            } else {
                // A reply that parses to null, such as an empty body, shows the generic
                // unexpected-error dialog.
                dialog = new DialogOK(context, "", getString(R.string.error_unExpected)
                        , AppConstants.DIALOG_ERROR_CODE, StatusFragment.this);
                dialog.show();
            }
        }
    }

    public void initArguments() {
        getArguments();
    }

    public void fetchActiveBookings() {
        // Without stored customer info no request is made, and the list stays as empty as
        // setupRecyclerView left it.
        if (userPrefs != null && userPrefs.getCustomerInfo()!=null) {
            // The reply comes back to this fragment through apiCallback, as
            // onStatusChangedDetailed with ACTIVE_BOOKING.
            ApiClient.getActiveBooking(context, RequestCodes.ACTIVE_BOOKING, apiCallback, userPrefs.getCustomerInfo().getCustomer_token(), true);
        }
    }

    /**
     * Requests the list again; the current rows stay until the reply replaces them.
     */
    public void refreshBookings() { fetchActiveBookings(); }

    /**
     * Runs on every resume. It creates a fresh list and adapter each time.
     */
    public void setupRecyclerView() {
        AppUtils.setupActionBar(context, getString(R.string.side_nav_delivery_status), true,
                false, true, false, null, 0);
        userPrefs = new SessionManager(context);
        bookingList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        RecyclerStatus.setLayoutManager(manager);
        // Tells RecyclerView that adapter changes don't alter its own size, so it can skip a full
        // relayout on updates.
        RecyclerStatus.setHasFixedSize(true);
        // listener is set in onCreateView, which runs before onResume, so the adapter always gets
        // this fragment as its tap handler.
        statusAdapter = new StatusAdapter(context, bookingList, listener, AppConstants.STATUS_LIST_ITEM);
        RecyclerStatus.setAdapter(statusAdapter);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // context is the host activity and is reset on every onCreateView.
        context = getActivity();
        setActivity(getActivity());

        // The fragment serves as both the API reply listener and the row-tap listener.
        apiCallback = this;
        listener = this;

        // Binding, the spacing decoration and the startup message run only on the first inflation.
        // Calling addItemDecoration again on a reused view would add the spacing twice.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_status, null);
            ButterKnife.bind(this, rootView);
            RecyclerStatus.addItemDecoration(new SpacingItemDecoration(context, R.dimen.item_offset3));

            initArguments();

            showMessage("STATUS");

        } else {
            // A reused view may still be attached to its old container, and Android throws if a
            // view that has a parent is added again, so it is detached first.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }

        //handle physical back button
        rootView.setFocusableInTouchMode(true);
        // The root view must hold focus to receive key events for the listener below.
        rootView.requestFocus();
        rootView.setOnKeyListener((v, keyCode, event) -> {
            // Acting only on ACTION_UP runs goBack once per press, not on both key down and key
            // up. Returning true consumes the event.
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                goBack();
                return true;
            }
            return false;
        });
        return rootView;
    }

    @Override
    public void onResume() {
        // The list and adapter are rebuilt before the request, so the reply fills the new list and
        // not one the adapter no longer shows.
        super.onResume();
        AppUtils.applyTransparentStatusBar(getActivity());
        setupRecyclerView();
        fetchActiveBookings();
    }


}
