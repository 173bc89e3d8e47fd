package com.obsatix.fastfast.data;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.obsatix.fastfast.api.ApiClient;
import com.obsatix.fastfast.callbacks.StatusListener;
import com.obsatix.fastfast.entitties.MasterData;
import com.obsatix.fastfast.utlities.ParamKeys;
import com.obsatix.fastfast.utlities.RequestCodes;
import com.google.gson.GsonBuilder;

/**
 * Master data is fetched once and kept in a static field, so every instance shares it until
 * clear runs.
 */
public class MasterDataLoader implements StatusListener {

    public interface MasterDataCallback {
        void onMasterData(MasterData masterData);
    }

    private static MasterData cachedMasterData;
    /**
     * Only the latest caller on a miss is kept. It is not cleared after delivery, so a later
     * response reaches it too.
     */
    private MasterDataCallback callback;

    public MasterDataLoader() {
    }

    public void clear() {
        cachedMasterData = null;
    }

    public void getMasterData(Context context, MasterDataCallback callback) {
        // Only a cache miss stores the callback and goes to the network. A hit answers
        // on the main looper's next turn, once the caller's view is in place.
        if (cachedMasterData == null) {
            this.callback = callback;
            // The base URL can be overridden with the fastfast.api.url system property.
            String url = ParamKeys.buildUrl(System.getProperty("fastfast.api.url", "https://api.courier.example") + "/v2/Customer/getMasterData", null);
            ApiClient.fetchUrl(context, RequestCodes.MASTER_DATA, this, url, true);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> callback.onMasterData(cachedMasterData));
        }
    }

    @Override
    public void onStatusChanged(String response, int requestCode) {
    }

    @Override
    public void onStatusChangedDetailed(String response, int requestCode, int statusCode) {
        // The parse result replaces the cache even when it is null, so the next fetch requests
        // again.
        cachedMasterData = new GsonBuilder().create().fromJson(response, MasterData.class);
        // A null parse invokes no callback.
        if (cachedMasterData != null && callback != null) {
            callback.onMasterData(cachedMasterData);
        }
    }
}
