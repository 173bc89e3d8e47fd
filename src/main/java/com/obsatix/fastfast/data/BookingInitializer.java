package com.obsatix.fastfast.data;

import android.content.Context;
import android.os.Handler;

import com.obsatix.fastfast.api.ApiClient;
import com.obsatix.fastfast.callbacks.StatusListener;
import com.obsatix.fastfast.entitties.APIentities.Booking_Details;
import com.obsatix.fastfast.utlities.AppConstants;
import com.obsatix.fastfast.utlities.RequestCodes;
import com.google.gson.GsonBuilder;

/**
 * Loads one booking's details. Once the first response arrives, it keeps polling at
 * AppConstants.pollIntervalMs until cancel() is called.
 */
public class BookingInitializer implements StatusListener {
    private SessionManager sessionManager;
    private Handler handler;
    private Booking_Details booking;
    private BookingCallback callback;
    private Context context;

    public BookingInitializer(Context context) {
        this.sessionManager = new SessionManager(context);
        this.handler = new Handler();
        this.context = context;
    }

    @Override
    public void onStatusChanged(String status, int requestCode) {

    }

    @Override
    public void onStatusChangedDetailed(String response, int requestCode, int statusCode) {
        if (requestCode == RequestCodes.BOOKING_DETAIL) {
            Booking_Details booking_details = new GsonBuilder().create().fromJson(response, Booking_Details.class);
            // Unless cancel() has run, the next refresh is scheduled before the null checks, so
            // polling goes on even after a failed parse. refreshBooking then stops it only if no
            // booking was ever cached.
            if (callback != null) {
                handler.postDelayed(() -> refreshBooking(), AppConstants.pollIntervalMs);
            }
            if (booking_details != null && callback != null) {
                booking = booking_details;
                callback.onBookingLoaded(booking);
            }
        }
    }

    private void fetchBooking(Context context, String id) {
        String token = sessionManager.getCustomerInfo() != null ? sessionManager.getCustomerInfo().getCustomer_token() : null;
        ApiClient.getBookingDetail(context, RequestCodes.BOOKING_DETAIL, this, token, id, false);
    }

    private void refreshBooking() {
        if (booking != null) {
            String token = sessionManager.getCustomerInfo() != null ? sessionManager.getCustomerInfo().getCustomer_token() : null;
            ApiClient.getBookingDetail(context, RequestCodes.BOOKING_DETAIL, this, token, booking.getBooking_info().getBooking_id(), false);
        }
    }

    /**
     * Cancels every pending refresh and drops the callback. Responses already in flight schedule
     * no further refresh.
     */
    public void cancel() {
        handler.removeCallbacksAndMessages(null);
        callback = null;
    }

    public void load(Context context, String bookingId, BookingCallback callback) {
        // A cached booking with the same id is returned at once, with no request and no new
        // polling.
        if (booking != null && booking.getBooking_info().getBooking_id().equals(bookingId)) {
            callback.onBookingLoaded(booking);
        } else {
            fetchBooking(context, bookingId);
            // The callback is stored after the request is started, so the response must arrive
            // later on the same thread.
            this.callback = callback;
        }
    }

    public void clearData() {
        booking = null;
    }

    public interface BookingCallback {
        void onBookingLoaded(Booking_Details booking);
    }
}
