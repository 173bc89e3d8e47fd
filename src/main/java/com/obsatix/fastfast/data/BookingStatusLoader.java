/*
 * Fetches one booking's status, then polls it again every AppConstants.pollIntervalMs while a
 * callback is held. load either answers from the cached booking or sends a request. Each reply
 * that parses to a booking while a callback is set replaces the cache, queues the next
 * refreshStatus on the handler and notifies the callback. cancel ends the loop by clearing queued
 * refreshes and the callback, and clearData empties the cache so that a queued refresh does
 * nothing.
 */
package com.obsatix.fastfast.data;

import android.content.Context;
import android.os.Handler;

import com.obsatix.fastfast.api.ApiClient;
import com.obsatix.fastfast.callbacks.StatusListener;
import com.obsatix.fastfast.entitties.APIentities.Booking_Details;
import com.obsatix.fastfast.utlities.AppConstants;
import com.obsatix.fastfast.utlities.RequestCodes;
import com.google.gson.GsonBuilder;

public class BookingStatusLoader implements StatusListener {
    private SessionManager sessionManager;
    private Handler handler;
    private Booking_Details booking;
    private BookingCallback callback;
    private Context context;

    public BookingStatusLoader(Context context) {
        this.sessionManager = new SessionManager(context);
        // A Handler built with no looper attaches to the looper of the thread that constructs it,
        // so queued refreshes run on that thread, which must have a looper.
        this.handler = new Handler();
        this.context = context;
    }

    @Override
    public void onStatusChanged(String status, int requestCode) {
    }

    @Override
    public void onStatusChangedDetailed(String response, int requestCode, int statusCode) {
        if (requestCode == RequestCodes.BOOKING_STATUS) {
            Booking_Details booking_details = new GsonBuilder().create().fromJson(response, Booking_Details.class);
            // A reply that parses to null leaves the cache as it was and queues no refresh, so one
            // failed parse ends the polling.
            if (booking_details != null && callback != null) {
                booking = booking_details;
                // After cancel() has nulled the callback, responses no longer reschedule, which ends
                // the polling loop.
                handler.postDelayed(() -> refreshStatus(), AppConstants.pollIntervalMs);
                callback.onBookingLoaded(booking);
            }
        }
    }

    private void fetchStatus(Context context, String id) {
        String token = sessionManager.getCustomerInfo() != null ? sessionManager.getCustomerInfo().getCustomer_token() : null;
        ApiClient.getBookingStatus(context, RequestCodes.BOOKING_STATUS, this, id, token, false);
    }

    private void refreshStatus() {
        // Polls are scheduled only from a successful response, but clearData() may have dropped
        // the booking since.
        if (booking == null) {
            return;
        }
        String token = sessionManager.getCustomerInfo() != null ? sessionManager.getCustomerInfo().getCustomer_token() : null;
        ApiClient.getBookingStatus(context, RequestCodes.BOOKING_STATUS, this, booking.getBooking_info().getBooking_id(), token, false);
    }

    public void cancel() {
        handler.removeCallbacksAndMessages(null);
        callback = null;
    }

    public void load(Context context, String bookingId, BookingCallback callback) {
        // A cache hit needs the same booking id. It calls back at once, without storing the
        // callback or starting a poll.
        if (booking != null && booking.getBooking_info().getBooking_id().equals(bookingId)) {
            callback.onBookingLoaded(booking);
        } else {
            fetchStatus(context, bookingId);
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
