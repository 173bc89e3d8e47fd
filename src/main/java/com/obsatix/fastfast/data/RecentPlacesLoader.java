/*
 * Fetches the customer's recent places once and shares the result through a static cache until
 * clear is called. On a miss, a SessionManager is created and a paged request is sent through
 * ApiClient. The parsed reply is cached and handed to the stored callback.
 */
package com.obsatix.fastfast.data;

import android.content.Context;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.api.ApiClient;
import com.obsatix.fastfast.callbacks.StatusListener;
import com.obsatix.fastfast.entitties.APIentities.GetRecentPlaces;
import com.obsatix.fastfast.utlities.RequestCodes;
import com.google.gson.GsonBuilder;

public class RecentPlacesLoader implements StatusListener {

    public interface RecentPlacesCallback {
        void onRecentPlaces(GetRecentPlaces recentPlaces);
    }

    private RecentPlacesCallback callback;
    private SessionManager sessionManager;
    private static GetRecentPlaces cachedRecentPlaces;

    public RecentPlacesLoader() {
    }

    private void requestRecentPlaces(Context context) {
        // Without stored customer info, no request is sent and the callback is never called.
        if (sessionManager.getCustomerInfo() != null) {
            // Page size and page index come from string resources.
            ApiClient.getRecentPlaces(context, RequestCodes.RECENT_PLACES, this,
                    sessionManager.getCustomerInfo().getCustomer_token(),
                    context.getString(R.string.pagesize),
                    context.getString(R.string.pageindex),
                    false);
        }
    }

    public void clear() {
        cachedRecentPlaces = null;
    }

    public void getRecentPlaces(Context context, RecentPlacesCallback callback) {
        if (cachedRecentPlaces == null) {
            this.callback = callback;
            // The session manager is created only on a miss. requestRecentPlaces dereferences it,
            // so this assignment must come first.
            sessionManager = new SessionManager(context);
            requestRecentPlaces(context);
        } else if (callback != null) {
            callback.onRecentPlaces(cachedRecentPlaces);
        }
    }

    @Override
    public void onStatusChanged(String response, int requestCode) {
    }

    @Override
    public void onStatusChangedDetailed(String response, int requestCode, int statusCode) {
        if (requestCode == RequestCodes.RECENT_PLACES) {
            // The reply is cached even when no callback is set. A body that parses to null clears
            // the cache, so the next call fetches again.
            cachedRecentPlaces = new GsonBuilder().create().fromJson(response, GetRecentPlaces.class);
            if (cachedRecentPlaces != null && callback != null) {
                callback.onRecentPlaces(cachedRecentPlaces);
            }
        }
    }
}
