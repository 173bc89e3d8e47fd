/*
 * Shows a booking's timeline in a vertical list fed by an API response. The booking code comes
 * from the "VALUE_BOOKING_CODE" argument or from setBookingCode and updateTimeline. The setters,
 * and setMenuVisibility(true) when a code is known, call ApiClient.getBookingTimeline with this
 * fragment as the callback. The reply arrives in onStatusChangedDetailed under
 * RequestCodes.TIMELINE and is parsed with Gson into GetTimeLine. It then either refills
 * timelineItems or opens a DialogOK with a message.
 */
package com.obsatix.fastfast.fragments.assignment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.adapters.TimeLineAdapter;
import com.obsatix.fastfast.api.ApiClient;
import com.obsatix.fastfast.base.BaseFragment;
import com.obsatix.fastfast.callbacks.SelectionListener;
import com.obsatix.fastfast.data.SessionManager;
import com.obsatix.fastfast.dialogs.DialogOK;
import com.obsatix.fastfast.entitties.APIentities.GetTimeLine;
import com.obsatix.fastfast.entitties.APIentities.TimelineEntity;
import com.obsatix.fastfast.utlities.AppConstants;
import com.obsatix.fastfast.utlities.RequestCodes;
import com.obsatix.fastfast.utlities.SpacingItemDecoration;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;

public class AssignmentTimelineFragment extends BaseFragment {


    protected RecyclerView RecyclerTimeLine;
    private Context context;
    private SelectionListener listener;
    private TimeLineAdapter timelineAdapter;
    private View rootView;
    private Activity parentActivity;
    private GetTimeLine timelineResponse;

    private ArrayList<TimelineEntity> timelineItems;

    private String bookingCode;

    private DialogOK errorDialog;

    @Override
    public void onClick(View v) {

    }

    /**
     * Runs on every resume and rebuilds the adapter over the items already loaded.
     */
    private void initFragment(){

        parentActivity  = getActivity();
        Handler handler = new Handler();
        // This fragment is passed to the adapter as its SelectionListener.
        listener = this;
        SessionManager sessionManager = new SessionManager(context);

        setupRecycler();
    }

    private void setupRecycler(){

        // The list is created only when absent, so items from an earlier response survive resumes,
        // and the same list object is passed to each new adapter.
        if (timelineItems == null) timelineItems = new ArrayList<>();


        LinearLayoutManager layoutManager = new LinearLayoutManager(parentActivity, LinearLayoutManager.VERTICAL, false);
        RecyclerTimeLine.setLayoutManager(layoutManager);
        timelineAdapter = new TimeLineAdapter(parentActivity , timelineItems, listener, AppConstants.timelineAdapterMode);

        RecyclerTimeLine.setAdapter(timelineAdapter);
    }

    @Override
    public void onSelectionChanged(Object fromObject, int fromCode, Object toObject, int value, int toCode) {


    }

    @Override
    public void onStatusChanged(final String apiResponse, final int requestCode) {

    }

    @Override
    public void onStatusChangedDetailed(final String apiResponse, final int requestCode, final int statusCode) {

        // Responses for any other request code are ignored.
        if(requestCode == RequestCodes.TIMELINE){

            // Gson returns null for a null or empty body, which leads to the unexpected-error
            // dialog below.
            timelineResponse = new GsonBuilder().create().fromJson(apiResponse, GetTimeLine.class);

            if(timelineResponse != null){
                // Error code 0 means success; any other value shows the server's message in a
                // DialogOK.
                if(timelineResponse.getErrorCode() == 0){

                    if(timelineResponse != null){

                        GetTimeLine.BookingTimelineEntity booking_timeline = timelineResponse.getBooking_timeline();

                        if(timelineItems == null )
                            timelineItems = new ArrayList<>();


                        // Items are replaced only when the reply's timeline is longer than the
                        // current list. With 3 items held, a reply of 5 refills the list, while a
                        // reply of 3 or 2 leaves it as it was. The reply's timeline must be
                        // non-null, because size() is called on it.
                        if(booking_timeline != null
                                &&  booking_timeline.getTimeline().size() > timelineItems.size()) {

                            timelineItems.clear();
                            timelineItems.addAll(timelineResponse.getBooking_timeline().getTimeline());

                            if(RecyclerTimeLine != null && timelineAdapter != null){
                                // Setting the same adapter again makes the RecyclerView rebuild
                                // its rows from the refilled list.
                                RecyclerTimeLine.setAdapter(timelineAdapter);
                            }
                        }
                    }


                }
                else {

                    errorDialog = new DialogOK(context, "", timelineResponse.getMessage(),AppConstants.dialogRequestCode, this);
                    errorDialog.show();
                }

            }else {
                errorDialog = new DialogOK(context, "", context.getString(R.string.error_unExpected),AppConstants.dialogRequestCode, this);

                errorDialog.show();
            }

        }

    }

    public void setBookingCode(String bookingCode){
        this.bookingCode = bookingCode;

        requestTimeline();
    }

    public void updateTimeline(String bookingCode){ setBookingCode(bookingCode); }

    public void readArguments(){

        if(getArguments() != null){

            Bundle arguments = getArguments();
            // A missing key leaves bookingCode null, and setMenuVisibility then sends no request
            // until a code is set.
            bookingCode = arguments.getString("VALUE_BOOKING_CODE");
        }
    }

    public void requestTimeline(){

        HashMap<String, String> params = new HashMap<>();
        params.put("booking_no", bookingCode);

        // This fragment is passed as the callback, with RequestCodes.TIMELINE as the code that
        // onStatusChangedDetailed checks.
        ApiClient.getBookingTimeline(context, RequestCodes.TIMELINE, this, bookingCode, false);


    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle bundle) {
        context = getActivity();
        setActivity(getHostActivity());
        Handler handler = new Handler();
        listener = this;

        // Inflation, binding, the spacing decoration and argument reading happen once; adding the
        // decoration on every call would stack the spacing.
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.fragment_timeline, null);
            ButterKnife.bind(this, rootView);
            RecyclerTimeLine.addItemDecoration(new SpacingItemDecoration(context, R.dimen.item_offset3));

            readArguments();

            showMessage("FAVOURITE");

        } else {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }

        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();

        rootView.setOnKeyListener((v, keyCode, event) -> {

            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {


                goBack();
                return true;

            } else {

                return false;
            }
        });




        return rootView;


    }
    @Override
    public void onResume() {
        super.onResume();

        initFragment();
    }

    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
        // Each time the fragment becomes visible with a known code, the timeline is requested
        // again, so the list refreshes whenever it is shown.
        if (visible) {
            if(bookingCode != null){
                requestTimeline();
            }
        }


    }

}
