/*
 * Retrofit interface that declares the backend endpoints and two map requests sent to
 * caller-supplied URLs, each returning an unparsed Call<ResponseBody> that ApiClient enqueues.
 * Every method takes the Authorization header value as its first argument, so the header is
 * supplied per call. POST methods send a JSON body serialised by the Gson converter set up in
 * RetrofitProvider. GET methods carry their inputs as query parameters, a full @Url or a path
 * substitution. Because the return type is ResponseBody, replies skip Gson and reach ApiClient as
 * raw text.
 */
package com.obsatix.fastfast.api;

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

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/// Defines all API calls (API version 2).

public interface ApiService {

    /**
     * The explicit JSON Content-Type and the leading slash recur on each POST below. A path that
     * starts with a slash is resolved from the host root, so any path in the base URL is dropped;
     * for example, a base of host/api/ plus /v2/Customer/Login gives host/v2/Customer/Login.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/Customer/activateAccount")
    Call<ResponseBody> activateAccount(@Header("Authorization") String authHeader, @Body ActivateAccountRequest activateAccountRequest);

    @Headers("Content-Type: application/json")
    @POST("/v2/Customer/addFavoriteDriver")
    Call<ResponseBody> addFavouriteDriver(@Header("Authorization") String authHeader, @Body AddFavouriteDriverRequest addFavouriteDriverRequest);

    @Headers("Content-Type: application/json")
    @POST("/v2/Customer/addBookmark")
    Call<ResponseBody> addBookmark(@Header("Authorization") String authHeader, @Body AddOrUpdateBookmarkRequest addOrUpdateBookmarkRequest);

    @Headers("Content-Type: application/json")
    @POST("/v2/Customer/cancelBooking")
    Call<ResponseBody> cancelBooking(@Header("Authorization") String authHeader, @Body CancelBookingRequest cancelBookingRequest);

    /**
     * The Java name and the endpoint differ: cancelFeedback posts to submitFeedback.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/Customer/submitFeedback")
    Call<ResponseBody> cancelFeedback(@Header("Authorization") String authHeader, @Body CancelFeedbackRequest cancelFeedbackRequest);

    /**
     * checkActivation posts to CheckActivateCode; the path spelling is sent exactly as written.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/Customer/CheckActivateCode")
    Call<ResponseBody> checkActivation(@Header("Authorization") String authHeader, @Body CheckActivationRequest checkActivationRequest);

    /**
     * calculateCost maps to the CalculationCost path.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/Customer/CalculationCost")
    Call<ResponseBody> calculateCost(@Header("Authorization") String authHeader, @Body CostCalculationRequest costCalculationRequest);

    @Headers("Content-Type: application/json")
    @POST("/v2/Customer/createBooking")
    Call<ResponseBody> createBooking(@Header("Authorization") String authHeader, @Body CreateBookingRequest createBookingRequest);

    @Headers("Content-Type: application/json")
    @POST("/v2/Customer/registerDevice")
    Call<ResponseBody> registerDevice(@Header("Authorization") String authHeader, @Body DeviceRegistrationRequest deviceRegistrationRequest);

    @Headers("Content-Type: application/json")
    @POST("/v2/Customer/registerEmail")
    Call<ResponseBody> registerEmail(@Header("Authorization") String authHeader, @Body EmailRegistrationRequest emailRegistrationRequest);

    @Headers("Content-Type: application/json")
    @POST("/v2/Customer/registerFaceBook")
    Call<ResponseBody> registerFacebook(@Header("Authorization") String authHeader, @Body FacebookRegistrationRequest facebookRegistrationRequest);

    @Headers("Content-Type: application/json")
    @POST("/v2/Customer/forgotPassword")
    Call<ResponseBody> forgetPassword(@Header("Authorization") String authHeader, @Body ForgetPasswordRequest forgetPasswordRequest);

    @Headers("Content-Type: application/json")
    @POST("/v2/Customer/Login")
    Call<ResponseBody> login(@Header("Authorization") String authHeader, @Body LoginRequest loginRequest);

    @Headers("Content-Type: application/json")
    @POST("/v2/Customer/ValidatePromotion")
    Call<ResponseBody> validatePromotion(@Header("Authorization") String authHeader, @Body PromotionValidationRequest promotionValidationRequest);

    @Headers("Content-Type: application/json")
    @POST("/v2/Customer/ratingBooking")
    Call<ResponseBody> rateBooking(@Header("Authorization") String authHeader, @Body RatingBookingRequest ratingBookingRequest);

    /**
     * refreshBooking and addBonus both take RefreshBookingRequest, so the same object can be sent
     * to either endpoint.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/Customer/refreshBooking")
    Call<ResponseBody> refreshBooking(@Header("Authorization") String authHeader, @Body RefreshBookingRequest refreshBookingRequest);

    @Headers("Content-Type: application/json")
    @POST("/v2/Customer/removeBookmark")
    Call<ResponseBody> removeBookmark(@Header("Authorization") String authHeader, @Body RemoveBookmarkRequest removeBookmarkRequest);

    @Headers("Content-Type: application/json")
    @POST("/v2/Customer/removeFavoriteDriver")
    Call<ResponseBody> removeFavouriteDriver(@Header("Authorization") String authHeader, @Body RemoveFavouriteDriverRequest removeFavouriteDriverRequest);

    /**
     * resendActivationCode posts to sendActivateCode.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/Customer/sendActivateCode")
    Call<ResponseBody> resendActivationCode(@Header("Authorization") String authHeader, @Body ResendActivationCodeRequest resendActivationCodeRequest);

    @Headers("Content-Type: application/json")
    @POST("/v2/Customer/resetPassword")
    Call<ResponseBody> resetPassword(@Header("Authorization") String authHeader, @Body ResetPasswordRequest resetPasswordRequest);

    /**
     * updateDevice posts to updateDeviceID.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/Customer/updateDeviceID")
    Call<ResponseBody> updateDevice(@Header("Authorization") String authHeader, @Body UpdateDeviceRequest updateDeviceRequest);

    @Headers("Content-Type: application/json")
    @POST("/v2/Customer/updatePassword")
    Call<ResponseBody> updatePassword(@Header("Authorization") String authHeader, @Body UpdatePasswordRequest updatePasswordRequest);

    @Headers("Content-Type: application/json")
    @POST("/v2/Customer/updateProfilePicture")
    Call<ResponseBody> updateProfilePicture(@Header("Authorization") String authHeader, @Body UpdateProfilePictureRequest updateProfilePictureRequest);

    @Headers("Content-Type: application/json")
    @POST("/v2/Customer/updateProfile")
    Call<ResponseBody> updateProfile(@Header("Authorization") String authHeader, @Body UpdateProfileRequest updateProfileRequest);

    /**
     * encoded = true makes Retrofit insert the value without percent-encoding, so callers pass
     * already-encoded text; a value that holds %2B is sent as %2B, not %252B. The bookingNo
     * parameter maps to the query name booking_no.
     */
    @GET("/v2/Customer/getBookingTimeline")
    Call<ResponseBody> getBookingTimeline(@Header("Authorization") String authHeader, @Query(value = "booking_no", encoded = true) String bookingNo);

    /**
     * The parameter order is bookingId, then customerToken, the reverse of getBookingDetail;
     * ApiClient passes its arguments in this same order.
     */
    @GET("/v2/Customer/getBookingStatus")
    Call<ResponseBody> getBookingStatus(@Header("Authorization") String authHeader, @Query(value = "booking_id", encoded = true) String bookingId, @Query(value = "customer_token", encoded = true) String customerToken);

    /**
     * page_size and page_index are strings, so no numeric range is checked on the client; whatever
     * text the caller gives is sent.
     */
    @GET("/v2/Customer/getRecentPlaces")
    Call<ResponseBody> getRecentPlaces(@Header("Authorization") String authHeader, @Query(value = "customer_token", encoded = true) String customerToken, @Query(value = "page_size", encoded = true) String pageSize, @Query(value = "page_index", encoded = true) String pageIndex);

    @GET
    Call<ResponseBody> getNearbyPlaces(@Header("Authorization") String authHeader, @Url String googleMapURL, @Query(value = "location", encoded = true) String location,
                                            @Query(value = "radius", encoded = true) String radius, @Query(value = "key", encoded = true) String apiKey);

    /**
     * This uses the same absolute-URL pattern as getNearbyPlaces, with origin, destination,
     * waypoints and key sent as already-encoded query values.
     */
    @GET
    Call<ResponseBody> getDirections(@Header("Authorization") String authHeader, @Url String googleMapURL, @Query(value = "origin", encoded = true) String origin,
                                          @Query(value = "destination", encoded = true) String destination, @Query(value = "waypoints", encoded = true) String waypoints, @Query(value = "key", encoded = true) String apiKey);

    /**
     * This shares AddOrUpdateBookmarkRequest with addBookmark; only this path makes the call an
     * update.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/Customer/updateBookmark")
    Call<ResponseBody> updateBookmark(@Header("Authorization") String authHeader, @Body AddOrUpdateBookmarkRequest updateBookmarkRequest);

    /**
     * This shares CreateBookingRequest with createBooking; the two methods differ only in their
     * path.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/Customer/createBookingStandard")
    Call<ResponseBody> createBookingStandard(@Header("Authorization") String authHeader, @Body CreateBookingRequest createBookingStandardRequest);

    /**
     * This takes the same RefreshBookingRequest body as refreshBooking.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/Customer/addBonus")
    Call<ResponseBody> addBonus(@Header("Authorization") String authHeader, @Body RefreshBookingRequest refreshBookingRequest);

    /**
     * {url} is replaced by the whole url argument. With encoded = true, slashes are left
     * unescaped, so a value such as v2/Customer/x keeps its separate path segments and is resolved
     * against the base URL.
     */
    @GET("{url}")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> fetchUrl(@Header("Authorization") String authHeader, @Path(value = "url", encoded = true) String url);

    /**
     * customer_token comes first here, then booking_id, which is the opposite order to
     * getBookingStatus.
     */
    @GET("/v2/Customer/getBookingDetail")
    Call<ResponseBody> getBookingDetail(@Header("Authorization") String authHeader, @Query(value = "customer_token", encoded = true) String customerToken, @Query(value = "booking_id", encoded = true) String bookingId);

    @GET("/v2/Customer/getBookingHistory")
    Call<ResponseBody> getBookingHistory(@Header("Authorization") String authHeader, @Query(value = "customer_token", encoded = true) String customerToken, @Query(value = "page_size", encoded = true) String pageSize, @Query(value = "page_index", encoded = true) String pageIndex);

    @GET("/v2/Customer/getActiveBooking")
    Call<ResponseBody> getActiveBooking(@Header("Authorization") String authHeader, @Query(value = "customer_token", encoded = true) String customerToken);

    /**
     * keyword has no encoded = true, so Retrofit percent-encodes it: the keyword a b is sent as
     * a%20b, while customer_token is sent exactly as given.
     */
    @GET("/v2/Customer/searchBookmark")
    Call<ResponseBody> searchBookmark(@Header("Authorization") String authHeader, @Query(value = "customer_token", encoded = true) String customerToken, @Query("keyword") String keyword);

    @GET("/v2/Customer/getUserInfo")
    Call<ResponseBody> getUserInfo(@Header("Authorization") String authHeader, @Query(value = "customer_token", encoded = true) String customerToken);

    @GET("/v2/Customer/getBookmarkList")
    Call<ResponseBody> getBookmarkList(@Header("Authorization") String authHeader, @Query(value = "customer_token", encoded = true) String customerToken);

    /**
     * Like getUserInfo and getBookmarkList, this takes only the customer token, sent as
     * already-encoded text.
     */
    @GET("/v2/Customer/getFavoriteDriver")
    Call<ResponseBody> getFavoriteDriver(@Header("Authorization") String authHeader, @Query(value = "customer_token", encoded = true) String customerToken);
}
