/*
 * Static facade that turns each app request into an asynchronous Retrofit call against ApiService
 * and reports the outcome to a StatusListener. Class initialisation builds one Retrofit instance
 * through RetrofitProvider, creates the ApiService proxy from it and precomputes a Basic
 * Authorization header, which every public method passes as the first argument of its call. Each
 * public method builds its Call and hands it to enqueueCall, which may show a progress dialog and
 * then enqueues the call. The callback goes to handleFailure for transport errors or to
 * handleResponse for any HTTP reply. Both handlers dismiss a showing progress dialog before they
 * notify the listener with the caller's requestCode.
 */
package com.obsatix.fastfast.api;

import android.content.Context;
import android.util.Base64;

import com.obsatix.fastfast.callbacks.StatusListener;
import com.obsatix.fastfast.network.request.ActivateAccountRequest;
import com.obsatix.fastfast.network.request.AddFavouriteDriverRequest;
import com.obsatix.fastfast.network.request.AddOrUpdateBookmarkRequest;
import com.obsatix.fastfast.network.request.CancelBookingRequest;
import com.obsatix.fastfast.network.request.CancelFeedbackRequest;
import com.obsatix.fastfast.network.request.CheckActivationRequest;
import com.obsatix.fastfast.network.request.CostCalculationRequest;
import com.obsatix.fastfast.network.request.CreateBookingRequest;
import com.obsatix.fastfast.network.request.DeviceRegistrationRequest;
import com.obsatix.fastfast.network.request.EmailRegistrationRequest;
import com.obsatix.fastfast.network.request.FacebookRegistrationRequest;
import com.obsatix.fastfast.network.request.ForgetPasswordRequest;
import com.obsatix.fastfast.network.request.LoginRequest;
import com.obsatix.fastfast.network.request.PromotionValidationRequest;
import com.obsatix.fastfast.network.request.RatingBookingRequest;
import com.obsatix.fastfast.network.request.RefreshBookingRequest;
import com.obsatix.fastfast.network.request.RemoveBookmarkRequest;
import com.obsatix.fastfast.network.request.RemoveFavouriteDriverRequest;
import com.obsatix.fastfast.network.request.ResendActivationCodeRequest;
import com.obsatix.fastfast.network.request.ResetPasswordRequest;
import com.obsatix.fastfast.network.request.UpdateDeviceRequest;
import com.obsatix.fastfast.network.request.UpdatePasswordRequest;
import com.obsatix.fastfast.network.request.UpdateProfilePictureRequest;
import com.obsatix.fastfast.network.request.UpdateProfileRequest;
import com.obsatix.fastfast.utlities.AppUtils;

import okhttp3.ResponseBody;
import okhttp3.HttpUrl;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ApiClient {

    /**
     * Static initialisers run top to bottom, so this field must stay above apiService, which calls
     * create on it; moved below, retrofit would still be null there. The base URL comes from a
     * system property with a fixed fallback. HttpUrl.parse returns null for a string it cannot
     * parse, and that null would make class initialisation fail when the builder receives it.
     */
    private static Retrofit retrofit = new RetrofitProvider().getOrCreateRetrofit(HttpUrl.parse(System.getProperty("fastfast.api.url", "https://api.courier.example")));
    /**
     * A single proxy serves every method in this class; Retrofit generates its implementation from
     * the annotations on ApiService.
     */
    private static ApiService apiService = retrofit.create(ApiService.class);
    /**
     * The string is read as user:password and Base64-encoded on the next line to form the HTTP
     * Basic credentials.
     */
    private static String credentials = "YOUR_API_USER:YOUR_API_PASSWORD";
    /**
     * NO_WRAP keeps the encoded text on one line, because a line break inside a header value would
     * split the Authorization header; getBytes() uses the platform default charset.
     */
    private static String encodedCredentials = Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP);
    /**
     * This value is sent unchanged as the Authorization header on every request, including
     * getDirections and getNearbyPlaces, whose absolute URLs leave the backend host.
     */
    private static String authHeader = "Basic " + encodedCredentials;

    /// This class connects with the API backend.

    public static void activateAccount(Context context, int requestCode, StatusListener statusListener, ActivateAccountRequest activateAccountRequest, boolean showProgressDialog) {
        Call<ResponseBody> activateAccountCall = apiService.activateAccount(authHeader, activateAccountRequest);
        enqueueCall(context, showProgressDialog, activateAccountCall, requestCode, statusListener);
    }

    public static void addFavouriteDriver(Context context, int requestCode, StatusListener statusListener, AddFavouriteDriverRequest addFavouriteDriverRequest, boolean showProgressDialog) {
        Call<ResponseBody> addFavouriteDriverCall = apiService.addFavouriteDriver(authHeader, addFavouriteDriverRequest);
        enqueueCall(context, showProgressDialog, addFavouriteDriverCall, requestCode, statusListener);
    }

    /**
     * This shares AddOrUpdateBookmarkRequest with updateBookmark; only the endpoint chosen on
     * ApiService tells the server whether to add or to update.
     */
    public static void addBookmark(Context context, int requestCode, StatusListener statusListener, AddOrUpdateBookmarkRequest addOrUpdateBookmarkRequest, boolean showProgressDialog) {
        Call<ResponseBody> addBookmarkCall = apiService.addBookmark(authHeader, addOrUpdateBookmarkRequest);
        enqueueCall(context, showProgressDialog, addBookmarkCall, requestCode, statusListener);
    }

    public static void cancelBooking(Context context, int requestCode, StatusListener statusListener, CancelBookingRequest cancelBookingRequest, boolean showProgressDialog) {
        Call<ResponseBody> cancelBookingCall = apiService.cancelBooking(authHeader, cancelBookingRequest);
        enqueueCall(context, showProgressDialog, cancelBookingCall, requestCode, statusListener);
    }

    /**
     * The CancelFeedbackRequest body is posted to the submitFeedback endpoint.
     */
    public static void cancelFeedback(Context context, int requestCode, StatusListener statusListener, CancelFeedbackRequest cancelFeedbackRequest, boolean showProgressDialog) {
        Call<ResponseBody> cancelFeedbackCall = apiService.cancelFeedback(authHeader, cancelFeedbackRequest);
        enqueueCall(context, showProgressDialog, cancelFeedbackCall, requestCode, statusListener);
    }

    public static void checkActivation(Context context, int requestCode, StatusListener statusListener, CheckActivationRequest checkActivationRequest, boolean showProgressDialog) {
        Call<ResponseBody> checkActivationCall = apiService.checkActivation(authHeader, checkActivationRequest);
        enqueueCall(context, showProgressDialog, checkActivationCall, requestCode, statusListener);
    }

    /**
     * The request is posted to the CalculationCost endpoint.
     */
    public static void calculateCost(Context context, int requestCode, StatusListener statusListener, CostCalculationRequest costCalculationRequest, boolean showProgressDialog) {
        Call<ResponseBody> costCalculationCall = apiService.calculateCost(authHeader, costCalculationRequest);
        enqueueCall(context, showProgressDialog, costCalculationCall, requestCode, statusListener);
    }

    /**
     * createBookingStandard takes the same CreateBookingRequest type but targets a different
     * endpoint, so the method chosen, not the body, decides which booking route is used.
     */
    public static void createBooking(Context context, int requestCode, StatusListener statusListener, CreateBookingRequest createBookingRequest, boolean showProgressDialog) {
        Call<ResponseBody> createBookingCall = apiService.createBooking(authHeader, createBookingRequest);
        enqueueCall(context, showProgressDialog, createBookingCall, requestCode, statusListener);
    }

    public static void registerDevice(Context context, int requestCode, StatusListener statusListener, DeviceRegistrationRequest deviceRegistrationRequest, boolean showProgressDialog) {
        Call<ResponseBody> deviceRegistrationCall = apiService.registerDevice(authHeader, deviceRegistrationRequest);
        enqueueCall(context, showProgressDialog, deviceRegistrationCall, requestCode, statusListener);
    }

    public static void registerEmail(Context context, int requestCode, StatusListener statusListener, EmailRegistrationRequest emailRegistrationRequest, boolean showProgressDialog) {
        Call<ResponseBody> emailRegistrationCall = apiService.registerEmail(authHeader, emailRegistrationRequest);
        enqueueCall(context, showProgressDialog, emailRegistrationCall, requestCode, statusListener);
    }

    public static void registerFacebook(Context context, int requestCode, StatusListener statusListener, FacebookRegistrationRequest facebookRegistrationRequest, boolean showProgressDialog) {
        Call<ResponseBody> facebookRegistrationCall = apiService.registerFacebook(authHeader, facebookRegistrationRequest);
        enqueueCall(context, showProgressDialog, facebookRegistrationCall, requestCode, statusListener);
    }

    /**
     * The request goes to the forgotPassword endpoint.
     */
    public static void forgetPassword(Context context, int requestCode, StatusListener statusListener, ForgetPasswordRequest forgetPasswordRequest, boolean showProgressDialog) {
        Call<ResponseBody> forgetPasswordCall = apiService.forgetPassword(authHeader, forgetPasswordRequest);
        enqueueCall(context, showProgressDialog, forgetPasswordCall, requestCode, statusListener);
    }

    public static void login(Context context, int requestCode, StatusListener statusListener, LoginRequest loginRequest, boolean showProgressDialog) {
        Call<ResponseBody> loginCall = apiService.login(authHeader, loginRequest);
        enqueueCall(context, showProgressDialog, loginCall, requestCode, statusListener);
    }

    public static void validatePromotion(Context context, int requestCode, StatusListener statusListener, PromotionValidationRequest promotionValidationRequest, boolean showProgressDialog) {
        Call<ResponseBody> promotionValidationCall = apiService.validatePromotion(authHeader, promotionValidationRequest);
        enqueueCall(context, showProgressDialog, promotionValidationCall, requestCode, statusListener);
    }

    public static void rateBooking(Context context, int requestCode, StatusListener statusListener, RatingBookingRequest ratingBookingRequest, boolean showProgressDialog) {
        Call<ResponseBody> ratingBookingCall = apiService.rateBooking(authHeader, ratingBookingRequest);
        enqueueCall(context, showProgressDialog, ratingBookingCall, requestCode, statusListener);
    }

    /**
     * This takes a RefreshBookingRequest, the same body type as refreshBooking; the two differ
     * only in their endpoint.
     */
    public static void addBonus(Context context, int requestCode, StatusListener statusListener, RefreshBookingRequest refreshBookingRequest, boolean showProgressDialog) {
        Call<ResponseBody> addBonusCall = apiService.addBonus(authHeader, refreshBookingRequest);
        enqueueCall(context, showProgressDialog, addBonusCall, requestCode, statusListener);
    }

    public static void removeBookmark(Context context, int requestCode, StatusListener statusListener, RemoveBookmarkRequest removeBookmarkRequest, boolean showProgressDialog) {
        Call<ResponseBody> removeBookmarkCall = apiService.removeBookmark(authHeader, removeBookmarkRequest);
        enqueueCall(context, showProgressDialog, removeBookmarkCall, requestCode, statusListener);
    }

    public static void removeFavouriteDriver(Context context, int requestCode, StatusListener statusListener, RemoveFavouriteDriverRequest removeFavouriteDriverRequest, boolean showProgressDialog) {
        Call<ResponseBody> removeFavouriteDriverCall = apiService.removeFavouriteDriver(authHeader, removeFavouriteDriverRequest);
        enqueueCall(context, showProgressDialog, removeFavouriteDriverCall, requestCode, statusListener);
    }

    /**
     * The request is posted to the sendActivateCode endpoint.
     */
    public static void resendActivationCode(Context context, int requestCode, StatusListener statusListener, ResendActivationCodeRequest resendActivationCodeRequest, boolean showProgressDialog) {
        Call<ResponseBody> resendActivationCodeCall = apiService.resendActivationCode(authHeader, resendActivationCodeRequest);
        enqueueCall(context, showProgressDialog, resendActivationCodeCall, requestCode, statusListener);
    }

    public static void resetPassword(Context context, int requestCode, StatusListener statusListener, ResetPasswordRequest resetPasswordRequest, boolean showProgressDialog) {
        Call<ResponseBody> resetPasswordCall = apiService.resetPassword(authHeader, resetPasswordRequest);
        enqueueCall(context, showProgressDialog, resetPasswordCall, requestCode, statusListener);
    }

    /**
     * The request is posted to the updateDeviceID endpoint.
     */
    public static void updateDevice(Context context, int requestCode, StatusListener statusListener, UpdateDeviceRequest updateDeviceRequest, boolean showProgressDialog) {
        Call<ResponseBody> updateDeviceCall = apiService.updateDevice(authHeader, updateDeviceRequest);
        enqueueCall(context, showProgressDialog, updateDeviceCall, requestCode, statusListener);
    }

    public static void updatePassword(Context context, int requestCode, StatusListener statusListener, UpdatePasswordRequest updatePasswordRequest, boolean showProgressDialog) {
        Call<ResponseBody> updatePasswordCall = apiService.updatePassword(authHeader, updatePasswordRequest);
        enqueueCall(context, showProgressDialog, updatePasswordCall, requestCode, statusListener);
    }

    public static void updateProfilePicture(Context context, int requestCode, StatusListener statusListener, UpdateProfilePictureRequest updateProfilePictureRequest, boolean showProgressDialog) {
        Call<ResponseBody> updateProfilePictureCall = apiService.updateProfilePicture(authHeader, updateProfilePictureRequest);
        enqueueCall(context, showProgressDialog, updateProfilePictureCall, requestCode, statusListener);
    }

    public static void updateProfile(Context context, int requestCode, StatusListener statusListener, UpdateProfileRequest updateProfileRequest, boolean showProgressDialog) {
        Call<ResponseBody> updateProfileCall = apiService.updateProfile(authHeader, updateProfileRequest);
        enqueueCall(context, showProgressDialog, updateProfileCall, requestCode, statusListener);
    }

    public static void getDirections(Context context, int requestCode, StatusListener statusListener, String googleMapURL, String origin, String destination, String waypoints, String apiKey, boolean showProgressDialog) {
        Call<ResponseBody> googleMapDirectionsCall = apiService.getDirections(authHeader, googleMapURL, origin, destination, waypoints, apiKey);
        enqueueCall(context, showProgressDialog, googleMapDirectionsCall, requestCode, statusListener);
    }

    /**
     * This follows the same absolute-URL pattern as getDirections, with location, radius and key
     * as pre-encoded query values.
     */
    public static void getNearbyPlaces(Context context, int requestCode, StatusListener statusListener, String googleMapURL, String location, String radius, String apiKey, boolean showProgressDialog) {
        Call<ResponseBody> googleMapSearchCall = apiService.getNearbyPlaces(authHeader, googleMapURL, location, radius, apiKey);
        enqueueCall(context, showProgressDialog, googleMapSearchCall, requestCode, statusListener);
    }

    /**
     * pageSize and pageIndex are strings that go straight into the query, so the caller formats
     * them; for example, "20" and "1" produce page_size=20 and page_index=1 next to
     * customer_token.
     */
    public static void getBookingHistory(Context context, int requestCode, StatusListener statusListener, String customerToken, String pageSize, String pageIndex, boolean showProgressDialog) {
        Call<ResponseBody> getBookingHistoryCall = apiService.getBookingHistory(authHeader, customerToken, pageSize, pageIndex);
        enqueueCall(context, showProgressDialog, getBookingHistoryCall, requestCode, statusListener);
    }

    /**
     * The argument order here is customerToken, then bookingId, the reverse of getBookingStatus.
     * Each value is bound by position to its query name in ApiService, so swapping them would send
     * the token as booking_id.
     */
    public static void getBookingDetail(Context context, int requestCode, StatusListener statusListener, String customerToken, String bookingId, boolean showProgressDialog) {
        Call<ResponseBody> getBookingDetailCall = apiService.getBookingDetail(authHeader, customerToken, bookingId);
        enqueueCall(context, showProgressDialog , getBookingDetailCall, requestCode, statusListener);
    }

    public static void getActiveBooking(Context context, int requestCode, StatusListener statusListener, String customerToken, boolean showProgressDialog) {
        Call<ResponseBody> getActiveBookingCall = apiService.getActiveBooking(authHeader, customerToken);
        enqueueCall(context, showProgressDialog, getActiveBookingCall, requestCode, statusListener);
    }

    /**
     * enqueue returns at once and the request runs on OkHttp's threads, so the caller continues
     * before any result exists; the outcome reaches only the listener.
     */
    private static void enqueueCall(Context context, boolean showProgressDialog, Call<ResponseBody> call, int requestCode, StatusListener statusListener) {
        // The isProgressDialogShowing check stops a second dialog from being opened when calls
        // overlap. With showProgressDialog false nothing is shown here, but the handlers still
        // dismiss a dialog reported as showing when this call completes.
        if(showProgressDialog && !AppUtils.isProgressDialogShowing(context)) {
            AppUtils.showProgressDialog(context);
        }
        // call.enqueue receives a callback with two methods. The one with a Throwable routes to
        // handleFailure. The one with a response routes to handleResponse. Both capture context,
        // requestCode and statusListener.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ApiClient.handleFailure(context, requestCode, statusListener, t);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ApiClient.handleResponse(context, requestCode, statusListener, response);
            }
        });
    }

    /**
     * This uses the same request type as addBookmark; the updateBookmark endpoint is what makes it
     * an update.
     */
    public static void updateBookmark(Context context, int requestCode, StatusListener statusListener, AddOrUpdateBookmarkRequest updateBookmarkRequest, boolean showProgressDialog) {
        Call<ResponseBody> updateBookmarkCall = apiService.updateBookmark(authHeader, updateBookmarkRequest);
        enqueueCall(context, showProgressDialog, updateBookmarkCall, requestCode, statusListener);
    }

    /**
     * Only the endpoint differs from createBooking; the body type and the listener flow are the
     * same.
     */
    public static void createBookingStandard(Context context, int requestCode, StatusListener statusListener, CreateBookingRequest createBookingStandardRequest, boolean showProgressDialog) {
        Call<ResponseBody> createBookingStandardCall = apiService.createBookingStandard(authHeader, createBookingStandardRequest);
        enqueueCall(context, showProgressDialog, createBookingStandardCall, requestCode, statusListener);
    }

    public static void refreshBooking(Context context, int requestCode, StatusListener statusListener, RefreshBookingRequest refreshBookingRequest, boolean showProgressDialog) {
        Call<ResponseBody> refreshBookingCall = apiService.refreshBooking(authHeader, refreshBookingRequest);
        enqueueCall(context, showProgressDialog, refreshBookingCall, requestCode, statusListener);
    }

    public static void getRecentPlaces(Context context, int requestCode, StatusListener statusListener, String customerToken, String pageSize, String pageIndex, boolean showProgressDialog) {
        Call<ResponseBody> getRecentPlacesCall = apiService.getRecentPlaces(authHeader, customerToken, pageSize, pageIndex);
        enqueueCall(context, showProgressDialog, getRecentPlacesCall, requestCode, statusListener);
    }

    /**
     * bookingId comes before customerToken here, matching the parameter order of
     * ApiService.getBookingStatus.
     */
    public static void getBookingStatus(Context context, int requestCode, StatusListener statusListener, String bookingId, String customerToken, boolean showProgressDialog) {
        Call<ResponseBody> getBookingStatusCall = apiService.getBookingStatus(authHeader, bookingId, customerToken);
        enqueueCall(context, showProgressDialog, getBookingStatusCall, requestCode, statusListener);
    }

    /**
     * The bookingId argument is sent under the query name booking_no, not booking_id.
     */
    public static void getBookingTimeline(Context context, int requestCode, StatusListener statusListener, String bookingId, boolean showProgressDialog) {
        Call<ResponseBody> getBookingTimelineCall = apiService.getBookingTimeline(authHeader, bookingId);
        enqueueCall(context, showProgressDialog, getBookingTimelineCall, requestCode, statusListener);
    }

    /**
     * This is reached for transport failures, such as timeouts or a missing connection, and from
     * handleResponse when reading the body throws. The listener gets only the exception's
     * localized message and requestCode, and no HTTP status exists on this path. The message can
     * be null for a Throwable created without one.
     */
    private static void handleFailure(Context context, int requestCode, StatusListener statusListener, Throwable t) {
        // The check does not track which call opened the dialog, so a call enqueued with
        // showProgressDialog false still dismisses a dialog reported as showing.
        if(AppUtils.isProgressDialogShowing(context)) {
            AppUtils.dismissProgressDialog(context);
        }
        statusListener.onStatusChanged(t.getLocalizedMessage(), requestCode);
    }

    /**
     * Every response is passed to onStatusChangedDetailed with 0 as the last argument; an error
     * status passes its error body. Callers must read the body to tell success from error.
     */
    private static void handleResponse(Context context, int requestCode, StatusListener statusListener, Response<ResponseBody> response) {
        // Any HTTP reply arrives here, including 4xx and 5xx; only transport errors take the
        // onFailure path.
        if(AppUtils.isProgressDialogShowing(context)) {
            AppUtils.dismissProgressDialog(context);
        }
        try {
            // isSuccessful is true for codes 200 to 299, so a 201 passes body() and a 401 passes
            // errorBody(). string() reads the whole body into memory and closes it, so the body
            // cannot be read a second time.
            statusListener.onStatusChangedDetailed((response.isSuccessful() ? response.body() : response.errorBody()).string(), requestCode, 0);
        } catch (IOException e) {
            // An error while reading the body is reported in the same way as a network failure;
            // handleFailure then checks the dialog again after it was dismissed above.
            handleFailure(context, requestCode, statusListener, e);
        }
    }

    /**
     * keyword is the one query value that Retrofit percent-encodes itself (see
     * ApiService.searchBookmark), so it is passed raw, while customerToken must already be
     * encoded.
     */
    public static void searchBookmark(Context context, int requestCode, StatusListener statusListener, String customerToken, String keyword, boolean showProgressDialog) {
        Call<ResponseBody> searchBookmarkCall = apiService.searchBookmark(authHeader, customerToken, keyword);
        enqueueCall(context, showProgressDialog, searchBookmarkCall, requestCode, statusListener);
    }

    public static void getBookmarkList(Context context, int requestCode, StatusListener statusListener, String customerToken, boolean showProgressDialog) {
        Call<ResponseBody> getBookmarkListCall = apiService.getBookmarkList(authHeader, customerToken);
        enqueueCall(context, showProgressDialog, getBookmarkListCall, requestCode, statusListener);
    }

    public static void getFavoriteDriver(Context context, int requestCode, StatusListener statusListener, String customerToken, boolean showProgressDialog) {
        Call<ResponseBody> getFavoriteDriverCall = apiService.getFavoriteDriver(authHeader, customerToken);
        enqueueCall(context, showProgressDialog, getFavoriteDriverCall, requestCode, statusListener);
    }

    /**
     * url is inserted as the request path and resolved against the base URL; slashes in it stay
     * path separators, and the Basic header is sent as well.
     */
    public static void fetchUrl(Context context, int requestCode, StatusListener statusListener, String url, boolean showProgressDialog) {
        Call<ResponseBody> fetchUrl = apiService.fetchUrl(authHeader, url);
        enqueueCall(context, showProgressDialog, fetchUrl, requestCode, statusListener);
    }

    /**
     * Like getActiveBooking, getBookmarkList and getFavoriteDriver, this sends only customerToken
     * as an already-encoded query value.
     */
    public static void getUserInfo(Context context, int requestCode, StatusListener statusListener, String customerToken, boolean showProgressDialog) {
        Call<ResponseBody> getUserInfoCall = apiService.getUserInfo(authHeader, customerToken);
        enqueueCall(context, showProgressDialog, getUserInfoCall, requestCode, statusListener);
    }
}
