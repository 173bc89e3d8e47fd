/*
 * getFavouriteDrivers answers from the static cache at once, or saves the context and callback and
 * requests the data with the stored customer token. The reply handler caches a non-null parse and
 * calls the saved callback once, then drops it. refreshFavouriteDrivers forces a new request by
 * emptying the cache first.
 */
package com.obsatix.fastfast.data;

import android.content.Context;

import com.obsatix.fastfast.api.ApiClient;
import com.obsatix.fastfast.callbacks.StatusListener;
import com.obsatix.fastfast.entitties.APIentities.GetFavouriteDriver;
import com.obsatix.fastfast.utlities.RequestCodes;
import com.google.gson.GsonBuilder;

/**
 * Favourite-driver loader. The cached result is static and shared by all instances until
 * clear or refreshFavouriteDrivers is called.
 */
public class FavouriteDriverLoader implements StatusListener {
    private Context context;
    private FavouriteDriverCallback callback;
    private SessionManager sessionManager;
    private static GetFavouriteDriver cachedDriver;

    @Override
    public void onStatusChanged(String status, int requestCode) {
    }

    @Override
    public void onStatusChangedDetailed(String response, int requestCode, int statusCode) {
        // Unlike BookmarkLoader, a reply that parses to null keeps the earlier cached value and
        // leaves the callback waiting. requestCode is not checked.
        GetFavouriteDriver driver = new GsonBuilder().create().fromJson(response, GetFavouriteDriver.class);
        if (driver != null) {
            cachedDriver = driver;
            if (callback != null) {
                callback.onDriverLoaded(cachedDriver);
                callback = null;
            }
        }
    }

    private void fetchFavouriteDriver() {
        // With no stored customer info the token is null, and the request is still sent.
        String token = sessionManager.getCustomerInfo() != null ? sessionManager.getCustomerInfo().getCustomer_token() : null;
        ApiClient.getFavoriteDriver(context, RequestCodes.FAVOURITE_DRIVER, this, token, true);
    }

    public void clear() {
        cachedDriver = null;
    }

    public void getFavouriteDrivers(Context context, FavouriteDriverCallback callback) {
        if (cachedDriver == null) {
            // The context and SessionManager must be set before fetchFavouriteDriver reads them.
            this.context = context;
            this.callback = callback;
            this.sessionManager = new SessionManager(context);

            fetchFavouriteDriver();
        } else {
            callback.onDriverLoaded(cachedDriver);
        }
    }

    public void refreshFavouriteDrivers(Context context, FavouriteDriverCallback callback) {
        cachedDriver = null;
        getFavouriteDrivers(context, callback);
    }

    public interface FavouriteDriverCallback {
        void onDriverLoaded(GetFavouriteDriver driver);
    }
}
