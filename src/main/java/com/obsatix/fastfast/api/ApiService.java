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

import h.d0;

import k.s.a_2;
import k.s.e_2;
import k.s.h_2;
import k.s.i_2;
import k.s.l_2;
import k.s.p;
import k.s.q;
import k.s.u;

/// Defines all API calls (API version 2).

public interface ApiService {

    /**
     * Each POST below sends its request object as a JSON body to a fixed path under /v2/Customer.
     * It also takes the Authorization header as its first argument, and ApiClient always fills
     * that header.
     */
    @i_2("Content-Type: application/json")
    @l_2("/v2/Customer/activateAccount")
    k.b_2<d0> activateAccount(@h_2("Authorization") String authHeader, @a_2 ActivateAccountRequest activateAccountRequest);

    @i_2("Content-Type: application/json")
    @l_2("/v2/Customer/addFavoriteDriver")
    k.b_2<d0> addFavouriteDriver(@h_2("Authorization") String authHeader, @a_2 AddFavouriteDriverRequest addFavouriteDriverRequest);

    @i_2("Content-Type: application/json")
    @l_2("/v2/Customer/addBookmark")
    k.b_2<d0> addBookmark(@h_2("Authorization") String authHeader, @a_2 AddOrUpdateBookmarkRequest addOrUpdateBookmarkRequest);

    @i_2("Content-Type: application/json")
    @l_2("/v2/Customer/cancelBooking")
    k.b_2<d0> cancelBooking(@h_2("Authorization") String authHeader, @a_2 CancelBookingRequest cancelBookingRequest);

    /**
     * cancelFeedback posts to submitFeedback. The method name and the path differ, so search by
     * path when tracing server behaviour.
     */
    @i_2("Content-Type: application/json")
    @l_2("/v2/Customer/submitFeedback")
    k.b_2<d0> cancelFeedback(@h_2("Authorization") String authHeader, @a_2 CancelFeedbackRequest cancelFeedbackRequest);

    /**
     * The path casing here (CheckActivateCode, CalculationCost, Login, ValidatePromotion) does not
     * match the other endpoints. It must stay exactly as written, because servers may match paths
     * case-sensitively.
     */
    @i_2("Content-Type: application/json")
    @l_2("/v2/Customer/CheckActivateCode")
    k.b_2<d0> checkActivation(@h_2("Authorization") String authHeader, @a_2 CheckActivationRequest checkActivationRequest);

    @i_2("Content-Type: application/json")
    @l_2("/v2/Customer/CalculationCost")
    k.b_2<d0> calculateCost(@h_2("Authorization") String authHeader, @a_2 CostCalculationRequest costCalculationRequest);

    @i_2("Content-Type: application/json")
    @l_2("/v2/Customer/createBooking")
    k.b_2<d0> createBooking(@h_2("Authorization") String authHeader, @a_2 CreateBookingRequest createBookingRequest);

    @i_2("Content-Type: application/json")
    @l_2("/v2/Customer/registerDevice")
    k.b_2<d0> registerDevice(@h_2("Authorization") String authHeader, @a_2 DeviceRegistrationRequest deviceRegistrationRequest);

    @i_2("Content-Type: application/json")
    @l_2("/v2/Customer/registerEmail")
    k.b_2<d0> registerEmail(@h_2("Authorization") String authHeader, @a_2 EmailRegistrationRequest emailRegistrationRequest);

    @i_2("Content-Type: application/json")
    @l_2("/v2/Customer/registerFaceBook")
    k.b_2<d0> registerFacebook(@h_2("Authorization") String authHeader, @a_2 FacebookRegistrationRequest facebookRegistrationRequest);

    @i_2("Content-Type: application/json")
    @l_2("/v2/Customer/forgotPassword")
    k.b_2<d0> forgetPassword(@h_2("Authorization") String authHeader, @a_2 ForgetPasswordRequest forgetPasswordRequest);

    @i_2("Content-Type: application/json")
    @l_2("/v2/Customer/Login")
    k.b_2<d0> login(@h_2("Authorization") String authHeader, @a_2 LoginRequest loginRequest);

    @i_2("Content-Type: application/json")
    @l_2("/v2/Customer/ValidatePromotion")
    k.b_2<d0> validatePromotion(@h_2("Authorization") String authHeader, @a_2 PromotionValidationRequest promotionValidationRequest);

    @i_2("Content-Type: application/json")
    @l_2("/v2/Customer/ratingBooking")
    k.b_2<d0> rateBooking(@h_2("Authorization") String authHeader, @a_2 RatingBookingRequest ratingBookingRequest);

    @i_2("Content-Type: application/json")
    @l_2("/v2/Customer/refreshBooking")
    k.b_2<d0> refreshBooking(@h_2("Authorization") String authHeader, @a_2 RefreshBookingRequest refreshBookingRequest);

    @i_2("Content-Type: application/json")
    @l_2("/v2/Customer/removeBookmark")
    k.b_2<d0> removeBookmark(@h_2("Authorization") String authHeader, @a_2 RemoveBookmarkRequest removeBookmarkRequest);

    @i_2("Content-Type: application/json")
    @l_2("/v2/Customer/removeFavoriteDriver")
    k.b_2<d0> removeFavouriteDriver(@h_2("Authorization") String authHeader, @a_2 RemoveFavouriteDriverRequest removeFavouriteDriverRequest);

    /**
     * resendActivationCode posts to sendActivateCode.
     */
    @i_2("Content-Type: application/json")
    @l_2("/v2/Customer/sendActivateCode")
    k.b_2<d0> resendActivationCode(@h_2("Authorization") String authHeader, @a_2 ResendActivationCodeRequest resendActivationCodeRequest);

    @i_2("Content-Type: application/json")
    @l_2("/v2/Customer/resetPassword")
    k.b_2<d0> resetPassword(@h_2("Authorization") String authHeader, @a_2 ResetPasswordRequest resetPasswordRequest);

    /**
     * updateDevice posts to updateDeviceID.
     */
    @i_2("Content-Type: application/json")
    @l_2("/v2/Customer/updateDeviceID")
    k.b_2<d0> updateDevice(@h_2("Authorization") String authHeader, @a_2 UpdateDeviceRequest updateDeviceRequest);

    @i_2("Content-Type: application/json")
    @l_2("/v2/Customer/updatePassword")
    k.b_2<d0> updatePassword(@h_2("Authorization") String authHeader, @a_2 UpdatePasswordRequest updatePasswordRequest);

    @i_2("Content-Type: application/json")
    @l_2("/v2/Customer/updateProfilePicture")
    k.b_2<d0> updateProfilePicture(@h_2("Authorization") String authHeader, @a_2 UpdateProfilePictureRequest updateProfilePictureRequest);

    @i_2("Content-Type: application/json")
    @l_2("/v2/Customer/updateProfile")
    k.b_2<d0> updateProfile(@h_2("Authorization") String authHeader, @a_2 UpdateProfileRequest updateProfileRequest);

    /**
     * The GET methods below send only query parameters and no body. Parameters marked encoded =
     * true are sent exactly as given, so values such as tokens must not hold raw reserved
     * characters.
     */
    @e_2("/v2/Customer/getBookingTimeline")
    k.b_2<d0> getBookingTimeline(@h_2("Authorization") String authHeader, @q(value = "booking_no", encoded = true) String bookingNo);

    @e_2("/v2/Customer/getBookingStatus")
    k.b_2<d0> getBookingStatus(@h_2("Authorization") String authHeader, @q(value = "booking_id", encoded = true) String bookingId, @q(value = "customer_token", encoded = true) String customerToken);

    @e_2("/v2/Customer/getRecentPlaces")
    k.b_2<d0> getRecentPlaces(@h_2("Authorization") String authHeader, @q(value = "customer_token", encoded = true) String customerToken, @q(value = "page_size", encoded = true) String pageSize, @q(value = "page_index", encoded = true) String pageIndex);

    @e_2
    k.b_2<d0> getNearbyPlaces(@h_2("Authorization") String authHeader, @u String googleMapURL, @q(value = "location", encoded = true) String location,
                                            @q(value = "radius", encoded = true) String radius, @q(value = "key", encoded = true) String apiKey);

    /**
     * This call follows the same full-URL rule as getNearbyPlaces. It carries four query values,
     * including waypoints, and all of them are passed without encoding.
     */
    @e_2
    k.b_2<d0> getDirections(@h_2("Authorization") String authHeader, @u String googleMapURL, @q(value = "origin", encoded = true) String origin,
                                          @q(value = "destination", encoded = true) String destination, @q(value = "waypoints", encoded = true) String waypoints, @q(value = "key", encoded = true) String apiKey);

    @i_2("Content-Type: application/json")
    @l_2("/v2/Customer/updateBookmark")
    k.b_2<d0> updateBookmark(@h_2("Authorization") String authHeader, @a_2 AddOrUpdateBookmarkRequest updateBookmarkRequest);

    @i_2("Content-Type: application/json")
    @l_2("/v2/Customer/createBookingStandard")
    k.b_2<d0> createBookingStandard(@h_2("Authorization") String authHeader, @a_2 CreateBookingRequest createBookingStandardRequest);

    /**
     * addBonus shares RefreshBookingRequest with refreshBooking. A field added to that type for
     * one endpoint will also be sent to the other.
     */
    @i_2("Content-Type: application/json")
    @l_2("/v2/Customer/addBonus")
    k.b_2<d0> addBonus(@h_2("Authorization") String authHeader, @a_2 RefreshBookingRequest refreshBookingRequest);

    /**
     * {url} is replaced with the encoded path argument, so the whole request path comes from the
     * caller. The Content-Type header is sent even though a GET here carries no body.
     */
    @e_2("{url}")
    @i_2("Content-Type: application/json")
    k.b_2<d0> fetchUrl(@h_2("Authorization") String authHeader, @p(value = "url", encoded = true) String url);

    /**
     * This query uses the order customer_token and then booking_id, while getBookingStatus takes
     * booking_id first. The parameter names, not their positions, decide what the server receives.
     */
    @e_2("/v2/Customer/getBookingDetail")
    k.b_2<d0> getBookingDetail(@h_2("Authorization") String authHeader, @q(value = "customer_token", encoded = true) String customerToken, @q(value = "booking_id", encoded = true) String bookingId);

    @e_2("/v2/Customer/getBookingHistory")
    k.b_2<d0> getBookingHistory(@h_2("Authorization") String authHeader, @q(value = "customer_token", encoded = true) String customerToken, @q(value = "page_size", encoded = true) String pageSize, @q(value = "page_index", encoded = true) String pageIndex);

    @e_2("/v2/Customer/getActiveBooking")
    k.b_2<d0> getActiveBooking(@h_2("Authorization") String authHeader, @q(value = "customer_token", encoded = true) String customerToken);

    /**
     * keyword is encoded by the library, while customer_token is sent as given.
     */
    @e_2("/v2/Customer/searchBookmark")
    k.b_2<d0> searchBookmark(@h_2("Authorization") String authHeader, @q(value = "customer_token", encoded = true) String customerToken, @q("keyword") String keyword);

    @e_2("/v2/Customer/getUserInfo")
    k.b_2<d0> getUserInfo(@h_2("Authorization") String authHeader, @q(value = "customer_token", encoded = true) String customerToken);

    @e_2("/v2/Customer/getBookmarkList")
    k.b_2<d0> getBookmarkList(@h_2("Authorization") String authHeader, @q(value = "customer_token", encoded = true) String customerToken);

    @e_2("/v2/Customer/getFavoriteDriver")
    k.b_2<d0> getFavoriteDriver(@h_2("Authorization") String authHeader, @q(value = "customer_token", encoded = true) String customerToken);
}
