/*
 * Lists the customer's past bookings in a RecyclerView whose adapter shares one list with this
 * fragment; reaching the end of the list asks ApiClient.getBookingHistory for the next page, and
 * each good reply is appended in place. The loading flag and page counters keep at most one
 * request open and stop after the last page. Row actions from the adapter arrive in
 * onSelectionChanged: one opens a details panel over the list, the other fills MainActivity's
 * request params and restarts ordering at step 1. Replies arrive as JSON text in
 * onStatusChangedDetailed; onStatusChanged only clears the flag and shows a toast.
 */
package com.obsatix.fastfast.fragments.history;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.activities.MainActivity;
import com.obsatix.fastfast.adapters.HistoryDetailsDestinationAdapter;
import com.obsatix.fastfast.adapters.HistroyAdapter;
import com.obsatix.fastfast.api.ApiClient;
import com.obsatix.fastfast.base.BaseFragment;
import com.obsatix.fastfast.data.SessionManager;
import com.obsatix.fastfast.dialogs.DialogImage;
import com.obsatix.fastfast.dialogs.DialogOK;
import com.obsatix.fastfast.entitties.APIentities.BookingInfoDetails;
import com.obsatix.fastfast.entitties.APIentities.GetBookingHistory;
import com.obsatix.fastfast.entitties.Destination;
import com.obsatix.fastfast.entitties.Vehicle;
import com.obsatix.fastfast.entitties.requiredEntities.Vehicles;
import com.obsatix.fastfast.fragments.placeorder.Step1PlaceOrderFragment;
import com.obsatix.fastfast.utlities.AppConstants;
import com.obsatix.fastfast.utlities.AppUtils;
import com.obsatix.fastfast.utlities.RequestCodes;
import com.obsatix.fastfast.utlities.SpacingItemDecoration;
import com.obsatix.fastfast.views.CustomButton;
import com.obsatix.fastfast.views.CustomTextView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Map;

/**
 * The history screen: the customer's past bookings, a page at a time
 * as the list is scrolled to its end. "More info" shows a booking's stops with their delivery
 * proof; "Rebook" hands the booking to place-order step 1, which fills itself (and then step 2)
 * from the request params.
 */
public class HistoryFragment extends BaseFragment {

    /**
     * Filled by ButterKnife.bind in onCreateView; null before that.
     */
    RecyclerView RecyclerHistory;
    /**
     * The details panel; whether it is visible decides what back does.
     */
    RelativeLayout RelDetails;
    CustomTextView tvDetailsCode;
    CustomTextView tvDetailsStatus;
    CustomTextView tvDetailsDate;
    CustomTextView tvDetailsFee;
    RecyclerView RecyclerDetails;
    CustomButton btnCloseDetails;

    private View rootView;
    private Context context;
    private SessionManager sessionManager;
    /**
     * Created once in setupRecycler and never replaced, since the adapter keeps a reference to
     * this same list.
     */
    private ArrayList<BookingInfoDetails> bookings;
    private HistroyAdapter adapter;
    private DialogOK errorDialog;
    /**
     * Pages are asked for from the first index the app uses for paging (R.string.pageindex) on;
     * total_page from the last reply tells when the last one has come.
     */
    private int firstPageIndex;
    /**
     * Counts replies with errorCode 0; the next request asks for firstPageIndex + pagesLoaded, so
     * with a first index of 1 and two pages in, page 3 is requested.
     */
    private int pagesLoaded;
    /**
     * Zero until the first reply, which is why the guard in loadNextPage ignores it while
     * pagesLoaded is 0.
     */
    private int totalPages;
    /**
     * True while a request is out; both reply callbacks clear it, so a failed page can be asked
     * for again.
     */
    private boolean loading;

    public HistoryFragment() {
    }

    /**
     * The adapter holds this same list, so pages are appended to it in place.
     */
    private void setupRecycler() {
        bookings = new ArrayList<>();
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(context, R.dimen.item_offset3);
        RecyclerHistory.addItemDecoration(itemDecoration);
        RecyclerHistory.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new HistroyAdapter(context, bookings, this, AppConstants.historyAddressActionType);
        RecyclerHistory.setAdapter(adapter);
        RecyclerHistory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // onScrolled can fire many times at the bottom, also for layout passes with no
                // movement; the loading flag keeps these to one request.
                if (!recyclerView.canScrollVertically(1)) {
                    loadNextPage();
                }
            }
        });

        // Its adapter is set each time showDetails runs.
        RecyclerDetails.addItemDecoration(new SpacingItemDecoration(context, R.dimen.item_offset3));
        RecyclerDetails.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        btnCloseDetails.setOnClickListener(this);
    }

    private void loadNextPage() {
        // Skips when a page is loading, when the last reply's total has been reached, or when the
        // session holds no customer info. For example, total_page 3 stops after the third good
        // reply, while before any reply pagesLoaded 0 lets the first request through despite
        // totalPages 0.
        if (loading || (pagesLoaded > 0 && pagesLoaded >= totalPages) || sessionManager.getCustomerInfo() == null) {
            return;
        }
        loading = true;
        // The final flag is true only for the first page.
        ApiClient.getBookingHistory(context, RequestCodes.BOOKING_HISTORY, this,
                sessionManager.getCustomerInfo().getCustomer_token(),
                getString(R.string.pagesize),
                Integer.toString(firstPageIndex + pagesLoaded),
                pagesLoaded == 0);
    }

    /**
     * The pick-up comes first, with its contact, then the stops as the booking holds them.
     */
    private void showDetails(BookingInfoDetails booking) {
        tvDetailsCode.setText(booking.getCode());
        tvDetailsStatus.setText(booking.getStatus());
        tvDetailsDate.setText(booking.getDate());
        // The fee is shown only for the exact, case-sensitive status "completed"; the adapter also
        // gets this flag.
        boolean completed = booking.getStatus().equals("completed");
        if (completed) {
            tvDetailsFee.setText(getString(R.string.dollar, booking.getTotal_amount_after_discount()));
            tvDetailsFee.setVisibility(View.VISIBLE);
        } else {
            tvDetailsFee.setVisibility(View.GONE);
        }

        ArrayList<Destination> stops = new ArrayList<>();
        // The pick-up is wrapped as a Destination so the adapter can draw it as the first row,
        // ahead of the booking's stops.
        stops.add(new Destination(booking.getSrc_address(), booking.getSrc_address_display_name(), booking.getSrc_unit_number(),
                booking.getSrc_postal_code(), booking.getPick_up_from(), booking.getSrc_mobile(), booking.getPick_up_instructions()));
        stops.addAll(booking.getDestination_list());
        boolean isReturnWay = booking.getType().equalsIgnoreCase(AppConstants.returnTripType);
        // A new adapter is built for every booking opened, so no rows from a previous booking
        // remain.
        RecyclerDetails.setAdapter(new HistoryDetailsDestinationAdapter(context, stops, this, AppConstants.codeDestinationDisplay, isReturnWay, completed));
        RelDetails.setVisibility(View.VISIBLE);
    }

    private void hideDetails() {
        RelDetails.setVisibility(View.GONE);
    }

    /**
     * Writes what the booking holds under the keys step 1 and step 2 read for a rebook, then opens
     * step 1 anew. The dates of the old booking are not copied: a new order picks its own.
     */
    private void rebook(BookingInfoDetails booking) {
        MainActivity mainActivity = (MainActivity) getActivity();
        // Cleared first so keys left from an earlier order cannot mix into the rebooked one.
        mainActivity.clearRequestParams();
        Map<String, String> requestParams = mainActivity.getRequestParams();

        // Marker the place-order steps check before filling themselves from the keys below.
        requestParams.put("REBOOK_VALUE_BOOKING_INFO", Boolean.toString(true));
        requestParams.put("parcel_id", Integer.toString(booking.getParcel_id()));
        requestParams.put("weight_id", Integer.toString(booking.getWeight_id()));
        requestParams.put("description", booking.getDescription());
        requestParams.put("show_fragile", Boolean.toString(booking.isShow_fragile()));
        // Only the vehicle ids are kept, written as a JSON array of Vehicles; with no vehicle list
        // the key is left out.
        if (booking.getVehicle() != null) {
            ArrayList<Vehicles> vehicles = new ArrayList<>();
            for (Vehicle vehicle : booking.getVehicle()) {
                vehicles.add(new Vehicles(vehicle.getVehicle_id()));
            }
            requestParams.put("vehicle_list", new Gson().toJson(vehicles));
        }
        // Left out when there are no images, so the key is absent rather than an empty array.
        if (booking.getParcel_image_list() != null && !booking.getParcel_image_list().isEmpty()) {
            requestParams.put("parcel_image_list", new Gson().toJson(booking.getParcel_image_list()));
        }

        requestParams.put("type", booking.getType());
        requestParams.put("push_type", booking.getPush_type());
        requestParams.put("src_display_name", booking.getSrc_address_display_name());
        requestParams.put("src_address", booking.getSrc_address());
        requestParams.put("src_unit_number", booking.getSrc_unit_number());
        requestParams.put("src_postal_code", booking.getSrc_postal_code());
        requestParams.put("src_address_latitude", Double.toString(booking.getSrc_address_latitude()));
        requestParams.put("src_address_longitude", Double.toString(booking.getSrc_address_longitude()));
        requestParams.put("pick_up_from", booking.getPick_up_from());
        // The pick-up phone goes under "mobile", not under a src_ name.
        requestParams.put("mobile", booking.getSrc_mobile());
        requestParams.put("pick_up_instructions", booking.getPick_up_instructions());
        if (booking.getDestination_list() != null) {
            // Gson here writes only the fields of Destination marked @Expose.
            requestParams.put("destination_list", new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(booking.getDestination_list()));
        }

        clearCurrentStack();
        showFragment("Bookadelievery", new Step1PlaceOrderFragment(), "Bookadelievery", 0, true, true);
    }

    @Override
    public void onSelectionChanged(Object object, int code, Object data, int action, int position) {
        // position indexes bookings, the same list the adapter draws, so the row tapped and the
        // booking used match.
        if (code == AppConstants.historyAddressActionType) {
            if (action == 200) {
                rebook(bookings.get(position));
            } else if (action == 100) {
                showDetails(bookings.get(position));
            }
        } else if (code == AppConstants.codeDestinationDisplay && action == AppConstants.actionViewImage) {
            // For the image action the object is the image address; null or empty values open
            // nothing.
            String imageUrl = (String) object;
            if (imageUrl != null && !imageUrl.isEmpty()) {
                Dialog imageDialog = new DialogImage(context, imageUrl);
                // The overlay shown below is hidden again whenever the dialog closes, however it
                // is dismissed.
                imageDialog.setOnDismissListener(dialogInterface -> ((MainActivity) getActivity()).hideOverlay());
                imageDialog.show();
                ((MainActivity) getActivity()).showOverlay(false);
            }
        }
    }

    @Override
    public void onStatusChanged(String message, int code) {
        // Clearing the flag lets the next scroll to the end retry the page.
        loading = false;
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStatusChangedDetailed(String message, int code, int reserved) {
        if (code == RequestCodes.BOOKING_HISTORY) {
            loading = false;
            // Gson returns null for an empty reply, which lands in the unexpected-error branch.
            GetBookingHistory history = new GsonBuilder().create().fromJson(message, GetBookingHistory.class);
            if (history != null) {
                if (history.getErrorCode() == 0) {
                    // Counted only on errorCode 0, so a failed page keeps its number and is asked
                    // for again.
                    pagesLoaded++;
                    // Refreshed from every good reply, so a changed total moves the stopping
                    // point.
                    totalPages = history.getTotal_page();
                    if (history.getBooking_list() != null) {
                        bookings.addAll(history.getBooking_list());
                    }
                    adapter.notifyDataSetChanged();
                    // Returns so the error dialog below is shown only for failures.
                    return;
                } else {
                    // The dialog is kept in a field and is given this fragment as its listener
                    // with dialogOkCode.
                    errorDialog = new DialogOK(context, "", history.getMessage(), AppConstants.dialogOkCode, this);
                }
            } else {
                errorDialog = new DialogOK(context, "", context.getString(R.string.error_unExpected), AppConstants.dialogOkCode, this);
            }
            errorDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == btnCloseDetails) {
            hideDetails();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        setActivity(getActivity());
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_history, null);
            ButterKnife.bind(this, rootView);
            sessionManager = new SessionManager(context);
            // Throws NumberFormatException if the string resource is not a whole number.
            firstPageIndex = Integer.parseInt(getString(R.string.pageindex));
            setupRecycler();
            showMessage("HISTORY");
            // The first page is requested once, on first inflation; a reused root keeps its loaded
            // list.
            loadNextPage();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        // Back closes the details first, then leaves the screen.
        rootView.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                if (RelDetails.getVisibility() == View.VISIBLE) {
                    hideDetails();
                } else {
                    goBack();
                }
                return true;
            }
            return false;
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.setupActionBar(context, getString(R.string.side_nav_history), true, false, true, false, null, 0);
    }
}
