/*
 * Loads, caches and updates the signed-in customer's profile through ApiClient. The profile is
 * held in a static field shared by all instances. A single callback field receives the parsed
 * reply. Fetch, profile update and picture upload all send requests with this repository as the
 * StatusListener. Their replies share one parser, so any successful reply replaces the cached
 * profile. A reply whose error code is not 0 is dropped without calling back.
 */
package com.obsatix.fastfast.data;

import android.content.Context;

import com.obsatix.fastfast.api.ApiClient;
import com.obsatix.fastfast.callbacks.StatusListener;
import com.obsatix.fastfast.entitties.APIentities.GetUserInfo;
import com.obsatix.fastfast.entitties.APIentities.ParcelImageListEntity;
import com.obsatix.fastfast.entitties.CustomerInfoEntity;
import com.obsatix.fastfast.network.request.UpdateProfilePictureRequest;
import com.obsatix.fastfast.network.request.UpdateProfileRequest;
import com.obsatix.fastfast.utlities.RequestCodes;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

public class ProfileRepository implements StatusListener {

    public interface UserInfoCallback {
        void onUserInfo(GetUserInfo userInfo);
    }

    private SessionManager sessionManager;
    /**
     * Each public call overwrites this field. A reply to an earlier request is therefore delivered
     * to whichever callback was stored last.
     */
    private UserInfoCallback callback;
    private static GetUserInfo cachedUserInfo;

    public ProfileRepository(Context context) {
        sessionManager = new SessionManager(context);
    }

    private void requestUserInfo(Context context) {
        // When not logged in, no request is sent and the callback is never invoked. The request
        // time is still recorded by getUserInfo.
        if (sessionManager.isLoggedIn()) {
            ApiClient.getUserInfo(context, RequestCodes.USER_INFO, this,
                    sessionManager.getCustomerInfo().getCustomer_token(), true);
        }
    }

    /**
     * Needs cachedUserInfo to be loaded and all four keys to be present in params. Both sides are
     * trimmed, so a cached name "Ann" against " Ann " counts as unchanged. The "customer_phone"
     * entry is compared with the cached office phone.
     */
    private boolean hasProfileChanged(Map<String, String> params) {
        CustomerInfoEntity cached = cachedUserInfo.getCustomer_info();
        return !cached.getCustomer_name().trim().equals(params.get("customer_name").trim())
                || !cached.getCustomer_mobile().trim().equals(params.get("customer_mobile").trim())
                || !cached.getCustomer_office_phone().trim().equals(params.get("customer_phone").trim())
                || !cached.getCompany_name().trim().equals(params.get("company_name").trim());
    }

    public void clear() {
        cachedUserInfo = null;
    }

    public void uploadProfileImage(Context context, ParcelImageListEntity entity,
                                     UserInfoCallback callback) {
        this.callback = callback;
        List<BasicNameValuePair> params = new ArrayList<>(2);
        params.add(new BasicNameValuePair("customer_token", sessionManager.getCustomerInfo().getCustomer_token()));
        params.add(new BasicNameValuePair("customer_photo", entity.getParcel_image()));
        // The token is read from the session, and the image value from the entity's parcel image
        // field.
        UpdateProfilePictureRequest request = new UpdateProfilePictureRequest(
                sessionManager.getCustomerInfo().getCustomer_token(), entity.getParcel_image());
        ApiClient.updateProfilePicture(context, RequestCodes.UPDATE_PICTURE, this, request, true);
    }

    public void getUserInfo(Context context, UserInfoCallback callback) {
        if (cachedUserInfo == null) {
            this.callback = callback;
            sessionManager.setLastRequestTime(System.currentTimeMillis());
            requestUserInfo(context);
        } else {
            // A cache hit answers synchronously, without recording a request time.
            callback.onUserInfo(cachedUserInfo);
        }
    }

    public void updateProfile(Context context, Map<String, String> params,
                              UserInfoCallback callback) {
        // The callback is stored even when nothing changed. In that case no request is sent and
        // the callback is not invoked.
        this.callback = callback;
        if (hasProfileChanged(params)) {
            UpdateProfileRequest request = new UpdateProfileRequest(
                    params.get("customer_token"), params.get("customer_name"),
                    params.get("customer_mobile"), params.get("customer_phone"),
                    params.get("company_name"));
            ApiClient.updateProfile(context, RequestCodes.UPDATE_PROFILE, this, request, true);
        }
    }

    @Override
    public void onStatusChanged(String response, int requestCode) {
    }

    @Override
    public void onStatusChangedDetailed(String response, int requestCode, int statusCode) {
        // Only these three request codes are parsed. Any other code leaves the cache and the
        // callback untouched.
        if (requestCode == RequestCodes.USER_INFO
                || requestCode == RequestCodes.UPDATE_PROFILE
                || requestCode == RequestCodes.UPDATE_PICTURE) {
            GetUserInfo userInfo = new GsonBuilder().create().fromJson(response, GetUserInfo.class);
            if (userInfo != null && userInfo.getErrorCode() == 0) {
                // Update and picture replies also replace the cache, so a later getUserInfo
                // returns the edited profile without a fetch.
                cachedUserInfo = userInfo;
                // The callback is kept after delivery, so further successful replies reach it
                // again.
                if (cachedUserInfo != null && callback != null) {
                    callback.onUserInfo(cachedUserInfo);
                }
            }
        }
    }
}
