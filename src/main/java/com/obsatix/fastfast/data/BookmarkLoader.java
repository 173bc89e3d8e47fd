/*
 * Loads the customer's bookmark list and keeps the parsed result in a static field, so every
 * instance shares it until clear or loadBookmarks empties it. getBookmarks calls back at once from
 * that cache, or saves the callback and requests the list. The reply handler fills the cache and
 * calls the saved callback once before dropping it.
 */
package com.obsatix.fastfast.data;

import android.content.Context;

import com.obsatix.fastfast.api.ApiClient;
import com.obsatix.fastfast.callbacks.StatusListener;
import com.obsatix.fastfast.entitties.APIentities.GetBookMarkList;
import com.obsatix.fastfast.utlities.RequestCodes;
import com.google.gson.GsonBuilder;

public class BookmarkLoader implements StatusListener {
    private BookmarkCallback callback;
    private SessionManager sessionManager;
    private static GetBookMarkList cachedBookmarks;

    @Override
    public void onStatusChanged(String status, int requestCode) {
    }

    @Override
    public void onStatusChangedDetailed(String response, int requestCode, int statusCode) {
        // Any reply replaces the shared cache without checking requestCode. A reply that parses to
        // null empties the cache, so the next getBookmarks fetches again.
        cachedBookmarks = new GsonBuilder().create().fromJson(response, GetBookMarkList.class);
        if (cachedBookmarks != null) {
            if (callback != null) {
                callback.onBookmarksLoaded(cachedBookmarks);
                callback = null;
            }
        }
    }

    private void fetchBookmarks(Context context) {
        ApiClient.getBookmarkList(context, RequestCodes.BOOKMARK_LIST, this
                , sessionManager.getCustomerInfo().getCustomer_token(), true);
    }

    public void clear() {
        cachedBookmarks = null;
    }

    public void getBookmarks(Context context, BookmarkCallback callback) {
        if (cachedBookmarks == null) {
            this.callback = callback;
            // The SessionManager is created only on a cache miss, just before fetchBookmarks reads
            // the token from it.
            this.sessionManager = new SessionManager(context);
            fetchBookmarks(context);
        } else {
            // A cached result is delivered synchronously, before getBookmarks returns.
            callback.onBookmarksLoaded(cachedBookmarks);
        }
    }

    public void loadBookmarks(Context context, BookmarkCallback callback) {
        cachedBookmarks = null;
        getBookmarks(context, callback);
    }

    public interface BookmarkCallback {
        void onBookmarksLoaded(GetBookMarkList getBookMarkList);
    }
}
