/*
 * Shows the summary step of placing an order and sends the booking: it reads the order, kept as
 * string values in MainActivity's request params, fills the parcel, pick-up, destination, cost and
 * promotion views, and lets the user pick the paying point, apply or remove a promo code and
 * submit. Each resume runs restoreOrderState, setupViews, setupDestinationList and populateSummary
 * in that order, because the spinner and the destination list need the destinations parsed first
 * and populateSummary needs the adapter that setupDestinationList builds. Server calls go through
 * ApiClient with this fragment as the listener, and onStatusChangedDetailed reads the replies by
 * request code to show prices, promo titles or errors, or to open the assignment screen.
 * Submitting while logged out opens the login dialog instead, and a parcel image URL in the params
 * is first downloaded with Glide and Base64-encoded off the main thread before the booking is
 * sent.
 */
package com.obsatix.fastfast.fragments.placeorder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.obsatix.fastfast.R;
import com.obsatix.fastfast.activities.MainActivity;
import com.obsatix.fastfast.adapters.SummaryDestinationAdapter;
import com.obsatix.fastfast.base.BaseFragment;
import com.obsatix.fastfast.api.ApiClient;
import com.obsatix.fastfast.callbacks.StatusListener;
import com.obsatix.fastfast.callbacks.SelectionListener;
import com.obsatix.fastfast.dialogs.DialogImage;
import com.obsatix.fastfast.dialogs.DialogOK;
import com.obsatix.fastfast.entitties.APIentities.AdditionalFeeEntity;
import com.obsatix.fastfast.entitties.APIentities.CheckCalculationCost;
import com.obsatix.fastfast.entitties.APIentities.CreateBooking;
import com.obsatix.fastfast.entitties.APIentities.ParcelImageListEntity;
import com.obsatix.fastfast.entitties.APIentities.ValidatePromotion;
import com.obsatix.fastfast.entitties.Destination;
import com.obsatix.fastfast.fragments.assignment.AssignmentStep1Fragment;
import com.obsatix.fastfast.data.SessionManager;
import com.obsatix.fastfast.network.request.CreateBookingRequest;
import com.obsatix.fastfast.network.request.PromotionValidationRequest;
import com.obsatix.fastfast.utlities.AppConstants;
import com.obsatix.fastfast.utlities.AppUtils;
import com.obsatix.fastfast.utlities.BitmapBase64Encoder;
import com.obsatix.fastfast.utlities.LoginFlowController;
import com.obsatix.fastfast.utlities.RequestCodes;
import com.obsatix.fastfast.utlities.SpacingItemDecoration;
import com.obsatix.fastfast.utlities.ViewAnimations;
import com.obsatix.fastfast.views.CustomEditView;
import com.obsatix.fastfast.views.CustomTextView;
import com.facebook.login.widget.LoginButton;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import timber.log.Timber;

/**
 * Also passes itself as the click listener for its views, as the listener for ApiClient calls and
 * dialogs, and as the login and selection callbacks for the header controller and the destination
 * adapter.
 */
public class Step3SummaryFragment extends BaseFragment implements AdapterView.OnItemSelectedListener {
    /**
     * Holds the most recently built error dialog; every branch that builds one shows it right
     * away, so the field only keeps the latest instance.
     */
    private DialogOK errorDialog;
    /**
     * Set to the host activity in onCreateView and then used for Glide, dialogs, resources and
     * every ApiClient call, so it is valid only after the view has been created.
     */
    private Context context;
    protected ImageView orderIcon;
    protected TextView pickUpNowTv;
    protected CustomTextView tvHeader;
    protected RelativeLayout relImage;
    protected RelativeLayout RelTop;
    protected ImageButton ibtnBack;
    RelativeLayout RelTrans;
    protected ImageButton ibtExpandParcelType;
    ImageButton img_remove;
    CircleImageView imgImageParcel;
    /**
     * Pick-up texts, filled by populateSummary from the src_display_name, src_address,
     * pick_up_from and mobile params.
     */
    CustomTextView tv_Name_pickup, et_location_pickup, tvCharacter_pickup, etName_pickup, etPhone_pickup;
    /**
     * Fee and surcharge rows are filled by showAdditionalFees, while the delivery-time label is
     * set by restoreOrderState from the delivery type.
     */
    CustomTextView tvLabelAdditionalFee, tvLabelAdditionalFeeValue, tvLabelSurcharge, tvSurchargeTime, tvSurchargeValue, tvLabelDelieveryTime;
    CustomTextView promoValueTextView;
    CustomTextView tvCost, tvItemAndDistancekm, tvItemAndDistanceValue, tvParcelType, tvWeightName, tvMoreInfo;
    ImageButton ibtnExpandLocation, circle_Fragile, btn_arrange_delivery_step_01, btn_arrange_delivery_step_02, btn_arrange_delivery_step_03;
    /**
     * RelParcelTypeDetails is expanded and collapsed from onClick; RelAdditionalFee and
     * RelSurcharge are hidden as whole rows only when the cost reply has no fee list at all.
     */
    RelativeLayout RelParcelTypeDetails, RelAdditionalFee, RelSurcharge;
    RelativeLayout promoCodeRow;
    LinearLayout LinDetails_pickup, LinNext;
    RecyclerView RecyclerDestination;
    CustomEditView etPromocode;
    LoginButton btnInn;
    /**
     * Only one of promoInfoFrame and addPromoFrame is visible at a time; togglePromoFrame swaps
     * them.
     */
    RelativeLayout promoInfoFrame;
    LinearLayout addPromoFrame;
    ImageView imgParcel;
    Spinner paymentSpinner;
    private View rootView;
    private SessionManager sessionManager;
    /**
     * These parcel fields are overwritten from the request params by restoreOrderState on every
     * resume and are read by populateSummary and onClick.
     */
    private String parcelName = "";
    private String parcelUrl = "";
    private String weightName = "";
    private boolean fragile = false;
    private ArrayList<ParcelImageListEntity> parcelImages;
    private String description = "";
    /**
     * The expansion flags outlive view recreation, so setupDestinationList can restore the
     * location state after the adapter is rebuilt.
     */
    private boolean parcelTypeExpanded;
    private boolean locationExpanded;
    /**
     * Parsed fresh from destination_list on each resume. On a return trip it also carries the
     * pick-up point as its last entry, and the same list object is handed to the destination
     * adapter.
     */
    private ArrayList<Destination> destinations;
    private ValidatePromotion promotionResult;
    /**
     * Holds the image-encoding subscriptions so onDestroyView can cancel any still pending.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private Activity hostActivity;
    private StatusListener loginCallback;
    private SelectionListener adapterListener;
    /**
     * Stays null until setupViews creates it, which is why callbacks and lifecycle methods check
     * it before use.
     */
    private LoginFlowController headerController;
    /**
     * Created in setupDestinationList; toggleLocationDetails and populateSummary use it, so they
     * must run after that method.
     */
    private SummaryDestinationAdapter destinationAdapter;
    private CreateBooking bookingResponse;

    /**
     * Encodes the bitmap off the main thread and sends "parcel_image_list" as a one-entry list
     * holding the encoded string; the stored image URL is put back once the request is built, so a
     * retry loads it again. An encoding error is mapped to an empty string, so the booking is still
     * submitted, with an empty image. The subscription goes into disposables so onDestroyView can
     * cancel it.
     */
    private void prepareParcelImage(final Bitmap bitmap, final Map<String, String> params) {
        disposables.add(BitmapBase64Encoder.encodeBitmapToBase64(bitmap)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onErrorReturn(throwable -> "")
                .subscribe(s -> {
                    final ArrayList<ParcelImageListEntity> parcelImageListEntity = new ArrayList<>();
                    parcelImageListEntity.add(new ParcelImageListEntity(s));
                    final String imageUrls = params.get("parcel_image_list");
                    params.put("parcel_image_list", new Gson().toJson(parcelImageListEntity));
                    // The encoded list stays in params only while this call builds and sends the
                    // booking request.
                    submitBooking(params);
                    params.put("parcel_image_list", imageUrls);
                }));
    }

    /**
     * The time-based signature gives each call a new cache key, so Glide fetches the image again
     * instead of reusing a cached bitmap. onLoadCleared has nothing to release because the bitmap
     * is only passed on. An image that fails to load sends no booking and shows the error dialog.
     */
    private void loadParcelImage(final String url, final Map<String, String> params) {
        final RequestBuilder<Bitmap> glide = Glide
                .with(context)
                .asBitmap();
        glide.load(url);
        glide
                .signature(new ObjectKey(Long.toString(System.currentTimeMillis())))
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull final Bitmap bitmap, @Nullable final Transition<? super Bitmap> transition) {
                        prepareParcelImage(bitmap, params);
                    }

                    @Override
                    public void onLoadCleared(@Nullable final Drawable placeholder) {

                    }

                    @Override
                    public void onLoadFailed(@Nullable final Drawable errorDrawable) {
                        errorDialog = new DialogOK(context, "", context.getString(R.string.error_unExpected),
                                AppConstants.errorDialogType, Step3SummaryFragment.this);
                        errorDialog.show();
                    }
                });
    }

    /**
     * Walks the fee list and fills the matching row for each code: "parcel_type" goes to the
     * additional-fee row and "peak_fee" goes to the surcharge row, any other code is skipped, and
     * a later entry with the same code overwrites an earlier one. Afterwards a row whose value
     * text still reads as the sample fee string has its labels hidden. A null list hides both
     * container rows, while an empty list only runs the sample-fee checks.
     */
    private void showAdditionalFees(ArrayList<AdditionalFeeEntity> additionalFees) {
        Timber.d("additional fee " + additionalFees);
        if (additionalFees != null) {
            AdditionalFeeEntity additionalfee = null;
            for (AdditionalFeeEntity additionalFeeEntity : additionalFees) {
                additionalfee = additionalFeeEntity;

                Timber.d("Additional Fee Code " + additionalfee.getCode() + "Fee MaxAmount " + additionalfee.getMax_amount()
                        + " Fee MinAmount " + additionalfee.getMin_amount());
                // Codes are compared exactly and with case, so a code spelled any other way
                // changes no row.
                if (additionalfee.getCode().equals("parcel_type")) {
                    tvLabelAdditionalFee.setText(additionalfee.getDescription());
                    // Passes the maximum before the minimum, the same order showCostDetails uses
                    // for the total.
                    tvLabelAdditionalFeeValue.setText(AppUtils.formatPriceRange(context, additionalfee.getMax_amount(), additionalfee.getMin_amount()));
                } else if (additionalfee.getCode().equals("peak_fee")) {
                    tvLabelSurcharge.setText(additionalfee.getDescription());
                    // The surcharge time label is cleared because the fee entry gives no time to
                    // show.
                    tvSurchargeTime.setText("");
                    tvSurchargeValue.setText(AppUtils.formatPriceRange(context, additionalfee.getMax_amount(), additionalfee.getMin_amount()));
                }
            }
            // The hide checks run on the view texts, not on the list, so a row that an earlier
            // reply filled keeps its value when a later list has no entry for that code.
            if (tvLabelAdditionalFeeValue.getText().toString().equals(getString(R.string.sample_fee))) {
                tvLabelAdditionalFee.setVisibility(View.GONE);
                tvLabelAdditionalFeeValue.setVisibility(View.GONE);
            }
            if (tvSurchargeValue.getText().toString().equals(getString(R.string.sample_fee))) {
                tvLabelSurcharge.setVisibility(View.GONE);
                tvSurchargeTime.setVisibility(View.GONE);
                tvSurchargeValue.setVisibility(View.GONE);
            }

        } else {
            RelAdditionalFee.setVisibility(View.GONE);
            RelSurcharge.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the endpoint from delivery_type. "express" builds the request with flag false and
     * sends it with CREATE_BOOKING_EXPRESS, and "standard" builds it with flag true and sends it
     * with CREATE_BOOKING_STANDARD. Any other value sends nothing. The request code tells
     * onStatusChangedDetailed which branch reads the reply.
     */
    private void submitBooking(Map<String, String> params) {
        if (params.get("delivery_type").equals("express")) {
            CreateBookingRequest createBookingRequest = ((MainActivity) getActivity()).buildBookingRequest(false);
            ApiClient.createBooking(
                    context,
                    RequestCodes.CREATE_BOOKING_EXPRESS,
                    this,
                    createBookingRequest,
                    true);
        } else if (params.get("delivery_type").equals("standard")) {
            CreateBookingRequest createBookingRequest = ((MainActivity) getActivity()).buildBookingRequest(true);
            ApiClient.createBookingStandard(
                    context,
                    RequestCodes.CREATE_BOOKING_STANDARD,
                    this,
                    createBookingRequest,
                    true);
        }
    }

    /**
     * Expands or collapses the pick-up details and tells the adapter to do the same for every
     * destination, so all points open and close together. The arrow turns to 180 degrees when open
     * and back to 360 degrees, which looks the same as 0, when closed.
     */
    private void toggleLocationDetails(final boolean show) {
        if (show) {
            ViewAnimations.expand(LinDetails_pickup);
            destinationAdapter.setExpanded(true);
            ibtnExpandLocation.setRotation(180.0f);
        } else {
            ViewAnimations.collapse(LinDetails_pickup);
            destinationAdapter.setExpanded(false);
            ibtnExpandLocation.setRotation(360.0f);
        }

    }

    /**
     * Showing the add-promo frame also empties the code field, so a later fillBookingParams writes
     * an empty promotion_code.
     */
    private void togglePromoFrame(final boolean applied) {
        if (applied) {
            promoInfoFrame.setVisibility(View.VISIBLE);
            addPromoFrame.setVisibility(View.GONE);
        } else {
            promoInfoFrame.setVisibility(View.GONE);
            addPromoFrame.setVisibility(View.VISIBLE);
            etPromocode.setText("");
        }
    }

    /**
     * Copies the restored fields and the pick-up params into the views, then shows the cost and
     * the promotion; it relies on restoreOrderState having run and on destinationAdapter existing.
     * A null image list hides the image row, while an empty list leaves the row's visibility as it
     * was.
     */
    private void populateSummary() {
        if (parcelUrl != null && !parcelUrl.equals("")) {
            Glide.with(context).load(parcelUrl).into(imgParcel);
        }
        tvParcelType.setText(parcelName);
        tvWeightName.setText(weightName);
        if (parcelImages != null) {
            if (parcelImages.size() > 0) {
                relImage.setVisibility(View.VISIBLE);
                // The time-based signature makes Glide skip its cache and fetch the thumbnail
                // again on each call.
                RequestBuilder<Drawable> glide = Glide.with(context)
                        .load(parcelImages.get(0).getParcel_image());
                glide
                        .signature(new ObjectKey(Long.toString(System.currentTimeMillis())))
                        .into(imgImageParcel);
            }
        } else {
            relImage.setVisibility(View.GONE);
        }

        circle_Fragile.setImageDrawable(fragile
                ? ContextCompat.getDrawable(context, R.drawable.img_tick_green)
                : ContextCompat.getDrawable(context, R.drawable.radio_unchecked));

        Map<String, String> params = ((MainActivity) getActivity()).getRequestParams();
        tv_Name_pickup.setText(params.get("src_display_name"));
        et_location_pickup.setText(params.get("src_address"));
        etName_pickup.setText(params.get("pick_up_from"));
        etPhone_pickup.setText(params.get("mobile"));
        if (description != null) {
            tvMoreInfo.setText(description);
        }

        // An empty or null list is not pushed again, because the adapter already received the list
        // in its constructor.
        if (destinations != null && destinations.size() > 0) {
            destinationAdapter.setDestinations(destinations);
        }

        showCostDetails();
        // This may start a promotion validation request, whose reply later refreshes the cost
        // through recalculateCost.
        applyPromotion();
    }

    /**
     * Builds one label for the pick-up point, "Point A", and one per destination from
     * AppUtils.letterAt(i + 1), then trims the list with getSpinnerDropdowns. It runs from
     * setupViews, before setupDestinationList appends a return-trip stop, so the labels count only
     * the restored destinations. The listener is attached before any saved selection is restored,
     * so a restored choice passes through onItemSelected.
     */
    private void setupPaymentSpinner() {
        ArrayList<String> letters = new ArrayList<>();
        letters.add("Point A");
        for (int i = 0; i < destinations.size(); i++) {
            letters.add("Point " + AppUtils.letterAt(i + 1));
        }
        String[] spinnerDropdowns = getSpinnerDropdowns(letters);
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(context, R.layout.payment_spinner, spinnerDropdowns);
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        paymentSpinner.setAdapter(spinnerAdapter);
        paymentSpinner.setOnItemSelectedListener(this);

        final Map<String, String> params = ((MainActivity) getActivity()).getRequestParams();
        // A saved point letter is selected by its label, when the menu still offers it.
        if(params.get("cash_payment_from_point")!=null&&!params.get("cash_payment_from_point").isEmpty()) {
            int position = spinnerAdapter.getPosition("Point " + params.get("cash_payment_from_point"));
            // ArrayAdapter.getPosition gives -1 for a label that is not in the menu, so a saved
            // letter that was trimmed away leaves the default selection.
            if(position>=0)
                paymentSpinner.setSelection(position);
        }
    }

    // Keeps only the first and the last point when there are more than two.
    private String[] getSpinnerDropdowns(ArrayList<String> letters) {
        ArrayList<String> splittedLetters = new ArrayList<>();
        // Example: the pick-up label plus three destination labels makes four entries, which
        // become two, the pick-up label and the last destination's label; two or fewer labels are
        // kept as they are.
        if (letters.size() > 2) {
            splittedLetters.add(letters.get(0));
            splittedLetters.add(letters.get(letters.size() - 1));
        } else
            splittedLetters.addAll(letters);
        return splittedLetters.toArray(new String[0]);
    }

    /**
     * Shows the saved promo code. A non-empty code without a saved promo_title is sent for
     * validation, and the reply stores the title. A code that already has a title shows it
     * straight away with no request, so each code is validated until its title is stored.
     */
    private void applyPromotion() {
        String code = ((MainActivity) getActivity()).getRequestParams().get("promotion_code");
        etPromocode.setText(code);
        if (code != null && !code.isEmpty()) {
            String promo = ((MainActivity) getActivity()).getRequestParams().get("promo_title");
            if (promo.isEmpty()) {
                final PromotionValidationRequest promotionValidationRequest = new PromotionValidationRequest(code);
                ApiClient.validatePromotion(context,
                        RequestCodes.VALIDATE_PROMOTION,
                        this,
                        promotionValidationRequest,
                        true);
            } else {
                togglePromoFrame(true);
                promoValueTextView.setText(promo);
            }
        }

    }

    /**
     * Takes the cost that MainActivity cached and shows the discounted price range, the distance
     * and its cost, and the fees. With no cached cost or no booking info, every view keeps its
     * previous text.
     */
    private void showCostDetails() {
        CheckCalculationCost calculationCost = ((MainActivity) getActivity()).getCalculationCost();
        double minCost = 0;
        double maxCost = 0;
        if (calculationCost != null) {
            if (calculationCost.getBooking_info() != null) {
                minCost = calculationCost.getBooking_info().getMin_total_amount_after_discount();
                maxCost = calculationCost.getBooking_info().getMax_total_amount_after_discount();
                tvCost.setText(AppUtils.formatPriceRange(context, maxCost, minCost));
                tvItemAndDistancekm.setText(getString(R.string.carlybracket, calculationCost.getBooking_info().getDistance()));
                tvItemAndDistanceValue.setText(getString(R.string.dollar, calculationCost.getBooking_info().getDistance_cost()));
                showAdditionalFees(calculationCost.getBooking_info().getAdditional_fee());
            }
        }

    }

    /**
     * Writes into the request params the customer token, when the session has customer info, and
     * the code now in the promo field. recalculateCost calls it before it sends the cost request.
     */
    private void fillBookingParams() {
        Map<String, String> params = ((MainActivity) getActivity()).getRequestParams();
        if (sessionManager.getCustomerInfo() != null) {
            params.put("customer_token", sessionManager.getCustomerInfo().getCustomer_token());
        }
        params.put("promotion_code", etPromocode.getText().toString());
    }

    /**
     * Only the request and result codes are used, and they are forwarded to the header
     * controller's dialog handling.
     */
    @Override
    public void onSelectionChanged(Object object, int requestCode, Object object2, int resultCode, int type) {
        if (headerController != null) {
            headerController.handleDialogResult(requestCode, resultCode);
        }
    }

    @Override
    public void onStatusChanged(String status, int result) {

    }

    /**
     * Dispatches on the request code. Each branch parses the JSON reply with Gson, which gives
     * null for a null or empty reply, and a null parse shows the generic unexpected-error dialog.
     * Successful promotion and booking replies return early so no dialog is shown. Any other code
     * shows the server message.
     */
    @Override
    public void onStatusChangedDetailed(String reply, int requestCode, int position) {
        if (requestCode == RequestCodes.VALIDATE_PROMOTION) {
            promotionResult = new GsonBuilder().create().fromJson(reply, ValidatePromotion.class);
            if (promotionResult != null) {
                if (promotionResult.getErrorCode() == 0) {
                    // On success the title is stored as promo_title, so applyPromotion will show
                    // it on later resumes without validating again. The cost is then fetched again
                    // so the price includes the discount.
                    togglePromoFrame(true);
                    promoValueTextView.setText(promotionResult.getPromotion_info().getTitle());
                    Map<String, String> params = ((MainActivity) getActivity()).getRequestParams();
                    params.put("promo_title", promotionResult.getPromotion_info().getTitle());
                    recalculateCost();
                    return;
                } else {
                    // A rejected code switches back to the add-promo frame, which also clears the
                    // field.
                    togglePromoFrame(false);
                    errorDialog = new DialogOK(
                            context,
                            "",
                            promotionResult.getMessage(),
                            AppConstants.errorDialogType,
                            this);
                }
            } else {
                errorDialog = new DialogOK(context
                        , ""
                        , context.getString(R.string.error_unExpected)
                        , AppConstants.errorDialogType
                        , this);
            }
            errorDialog.show();
        } else if (requestCode == RequestCodes.CREATE_BOOKING_EXPRESS) {
            bookingResponse = new GsonBuilder().create().fromJson(reply, CreateBooking.class);
            if (bookingResponse != null) {
                if (bookingResponse.getErrorCode() == 0) {
                    // Both paths mark a fresh booking. After that the request params are cleared
                    // before moving to the assignment screen, so the next order starts empty.
                    sessionManager.setFreshBooking(true);
                    clearCurrentStack();
                    String bookingId = bookingResponse.getBooking_info().getBooking_id();
                    String bookingCode = bookingResponse.getBooking_info().getCode();
                    // The new booking's id and code are passed to the assignment screen as its
                    // arguments.
                    Bundle arg = new Bundle();
                    arg.putString("VALUE_BOOKING_ID", bookingId);
                    arg.putString("VALUE_BOOKING_CODE", bookingCode);
                    ((MainActivity) getActivity()).clearRequestParams();
                    AssignmentStep1Fragment assignmentFragment = new AssignmentStep1Fragment();
                    assignmentFragment.setArguments(arg);
                    replaceFragment(10, "FRAGMENT_ASSIGNMENT_STEP1", assignmentFragment,
                            "FRAGMENT_ASSIGNMENT_STEP1",
                            0, true,
                            true);
                    return;
                } else if (bookingResponse.getErrorCode() == 408) {
                    errorDialog = new DialogOK(context
                            , ""
                            , bookingResponse.getMessage()
                            , AppConstants.errorDialogType
                            , this);
                } else if (bookingResponse.getErrorCode() == 1) {
                    errorDialog = new DialogOK(context
                            , ""
                            , bookingResponse.getMessage()
                            , AppConstants.errorDialogType
                            , this);
                } else if (bookingResponse.getErrorCode() == 402 || bookingResponse.getErrorCode() == 409) {
                    errorDialog = new DialogOK(context
                            , ""
                            , bookingResponse.getMessage()
                            , AppConstants.errorDialogType
                            , this);
                } else {
                    errorDialog = new DialogOK(context
                            , ""
                            , bookingResponse.getMessage()
                            , AppConstants.errorDialogType
                            , this);
                }

            } else {
                errorDialog = new DialogOK(
                        context,
                        "",
                        context.getString(R.string.error_unExpected),
                        AppConstants.errorDialogType,
                        this);
            }
            errorDialog.show();
        } else if (requestCode == RequestCodes.CREATE_BOOKING_STANDARD) {
            bookingResponse = new GsonBuilder().create().fromJson(reply, CreateBooking.class);
            if (bookingResponse != null) {
                // Same flow as the express branch: mark the booking fresh, clear the stack and the
                // request params, then open the assignment screen with the booking id and code.
                if (bookingResponse.getErrorCode() == 0) {
                    sessionManager.setFreshBooking(true);
                    clearCurrentStack();
                    String bookingId = bookingResponse.getBooking_info().getBooking_id();
                    String bookingCode = bookingResponse.getBooking_info().getCode();
                    Bundle arg = new Bundle();
                    arg.putString("VALUE_BOOKING_ID", bookingId);
                    arg.putString("VALUE_BOOKING_CODE", bookingCode);
                    ((MainActivity) getActivity()).clearRequestParams();
                    AssignmentStep1Fragment assignmentFragment = new AssignmentStep1Fragment();
                    assignmentFragment.setArguments(arg);
                    replaceFragment(10, "FRAGMENT_ASSIGNMENT_STEP1", assignmentFragment,
                            "FRAGMENT_ASSIGNMENT_STEP1",
                            0, true,
                            true);
                    return;
                } else if (bookingResponse.getErrorCode() == 408) {
                    errorDialog = new DialogOK(
                            context,
                            "",
                            bookingResponse.getMessage(),
                            AppConstants.errorDialogType,
                            this);
                } else if (bookingResponse.getErrorCode() == 1) {
                    errorDialog = new DialogOK(context
                            , ""
                            , bookingResponse.getMessage()
                            , AppConstants.errorDialogType
                            , this);
                } else if (bookingResponse.getErrorCode() == 402 || bookingResponse.getErrorCode() == 409) {
                    errorDialog = new DialogOK(context
                            , ""
                            , bookingResponse.getMessage()
                            , AppConstants.errorDialogType
                            , this);
                } else {
                    errorDialog = new DialogOK(context
                            , ""
                            , bookingResponse.getMessage()
                            , AppConstants.errorDialogType
                            , this);
                }

            } else {
                errorDialog = new DialogOK(
                        context,
                        "",
                        context.getString(R.string.error_unExpected),
                        AppConstants.errorDialogType,
                        this);

            }
            errorDialog.show();
        } else if (requestCode == RequestCodes.CALCULATE_COST) {
            CheckCalculationCost calculationCost = null;
            Gson gson = new GsonBuilder().create();
            // Only a reply that starts with "{" is parsed, so any other body, such as plain text,
            // falls through to the generic error dialog.
            if (reply.startsWith("{")) {
                calculationCost = gson.fromJson(reply, CheckCalculationCost.class);
            }

            if (calculationCost != null) {
                if (calculationCost.getErrorCode() == 0) {
                    ((MainActivity) getActivity()).setCalculationCost(calculationCost);
                    showCostDetails();
                } else {
                    errorDialog = new DialogOK(context
                            , ""
                            , calculationCost.getMessage()
                            , AppConstants.errorDialogType
                            , this);
                    errorDialog.show();
                }
            } else {
                errorDialog = new DialogOK(context
                        , ""
                        , context.getString(R.string.error_unExpected)
                        , AppConstants.errorDialogType
                        , this);
                errorDialog.show();
            }
        }
    }

    @Override
    public void goBack() {
        // Returns to the step-two fragment under the "Whereto" tag; both the back key and the
        // action-bar home button come here.
        showFragment("Whereto",
                new Step2AssignFragment(),
                "Whereto",
                1, true,
                true);
    }

    /**
     * Reloads the order state from the request params into fields and sets the delivery-mode
     * views. "standard" shows the scheduled pick-up as the readable date, time and AM/PM joined by
     * single spaces. Any other non-null type shows the pick-up-now texts, and a null type leaves
     * these views unchanged.
     */
    public void restoreOrderState() {
        final Map<String, String> params = ((MainActivity) getActivity()).getRequestParams();

        parcelName = params.get("VALUE_PARCEL_NAME");
        parcelUrl = params.get("VALUE_PARCEL_URL");
        String deliveryType = params.get("delivery_type");
        final String readableDate = params.get("READABLE_PICK_UP_DATE");
        final String readableTime = params.get("READABLE_PICK_UP_TIME");
        final String readableAmPm = params.get("READABLE_PICK_UP_AMPM");
        weightName = params.get("VALUE_WEIGHT_NAME");
        // Boolean.parseBoolean gives true only for "true", ignoring case, so a missing
        // show_fragile value reads as not fragile.
        fragile = Boolean.parseBoolean(params.get("show_fragile"));
        final Gson converter = new Gson();
        parcelImages = converter.fromJson(params.get("parcel_image_list")
                , new TypeToken<ArrayList<ParcelImageListEntity>>() {
                }.getType());
        description = params.get("description");
        final Gson gson = new GsonBuilder().create();
        // The fixed-size list from Arrays.asList is copied into an ArrayList because
        // setupDestinationList may add a return stop. Building it fresh here also keeps that stop
        // from being added again on every resume.
        destinations = new ArrayList<>(Arrays.asList(gson.fromJson(params.get("destination_list"), Destination[].class)));
        if (deliveryType != null) {
            if (deliveryType.equals("standard")) {
                orderIcon.setImageResource(R.drawable.order_advanced_icon);
                pickUpNowTv.setText(readableDate
                        + " "
                        + readableTime
                        + " "
                        + readableAmPm);
                tvLabelDelieveryTime.setText(getString(R.string.lb_standard_delievery));
            } else {
                orderIcon.setImageResource(R.drawable.img_lightning);
                pickUpNowTv.setText(context.getResources().getString(R.string.label_pickup_now));
                tvLabelDelieveryTime.setText(context.getResources().getString(R.string.label_sample_delievery));
            }
        }
    }

    /**
     * The request params are refreshed only when the first destination has a non-zero latitude.
     * The cost request is still sent for any non-null list, even an empty one, and its reply is
     * handled in the CALCULATE_COST branch.
     */
    public void recalculateCost() {
        if (destinations != null) {
            if (destinations.size() >= 1
                    && destinations.get(0).getDest_address_latitude() != 0.0) {
                fillBookingParams();
            }
            ApiClient.calculateCost(
                    context,
                    RequestCodes.CALCULATE_COST,
                    this,
                    ((MainActivity) getActivity()).buildCostRequest(),
                    true);
        }
    }

    /**
     * Sets up the action bar, the session, the promo field's submit action, the click listeners
     * and the header controller, then builds the payment spinner. The spinner needs the
     * destinations from restoreOrderState, so that method must run first.
     */
    public void setupViews() {
        hostActivity = getActivity();
        AppUtils.setupActionBar(hostActivity, getString(R.string.label_summary), true, true, false, false, null, 0);
        sessionManager = new SessionManager(context);
        new Handler();
        loginCallback = this;
        adapterListener = this;
        // Either the Enter key or the IME Done action validates the code in the field. Returning
        // false leaves the event unconsumed, so the keyboard's default handling still runs.
        etPromocode.setOnEditorActionListener((v, actionId, event) -> {
            if (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                final PromotionValidationRequest promotionValidationRequest = new PromotionValidationRequest(etPromocode.getText().toString());
                ApiClient.validatePromotion(context,
                        RequestCodes.VALIDATE_PROMOTION,
                        this,
                        promotionValidationRequest,
                        true);
            }
            return false;
        });

        // All these views share this fragment as their click listener, and onClick tells them
        // apart by identity.
        ibtExpandParcelType.setOnClickListener(this);
        ibtnExpandLocation.setOnClickListener(this);
        LinNext.setOnClickListener(this);
        img_remove.setOnClickListener(this);
        imgImageParcel.setOnClickListener(this);
        promoCodeRow.setOnClickListener(this);
        headerController = new LoginFlowController(context);
        // The login button and the header views are handed to the controller, which later shows
        // the login dialog from submitOrder.
        headerController.initFacebookLogin(btnInn, new ArrayList<>(), loginCallback);
        headerController.initAnimations(tvHeader, ibtnBack, RelTrans);
        headerController.initDialogs(adapterListener);
        setupPaymentSpinner();
    }

    /**
     * Sets up the vertical destination list with spacing and, on a return trip, appends the
     * pick-up point as a final destination built from the src_* params. The adapter is told
     * whether the trip is a return trip, and the saved expansion state is applied again to the new
     * adapter.
     */
    public void setupDestinationList() {
        final SpacingItemDecoration itemDecoration = new SpacingItemDecoration(
                hostActivity,
                R.dimen.item_offset3);

        RecyclerDestination.addItemDecoration(itemDecoration);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(
                hostActivity,
                RecyclerView.VERTICAL,
                false);
        RecyclerDestination.setLayoutManager(layoutManager);
        RecyclerDestination.setHasFixedSize(true);
        final Map<String, String> params = ((MainActivity) getActivity()).getRequestParams();
        boolean isReturnTrip = params.get("type").equalsIgnoreCase(AppConstants.returnTripType);
        if (isReturnTrip) {
            // On a return trip the pick-up point is appended as the last destination.
            Destination returnTripDestination = new Destination();
            returnTripDestination.setDest_postal_code(params.get("src_postal_code"));
            // Double.parseDouble throws on a missing or non-numeric coordinate, so a return trip
            // needs both src_address_latitude and src_address_longitude in the params.
            returnTripDestination.setDest_address_latitude(Double.parseDouble(params.get("src_address_latitude")));
            returnTripDestination.setDest_address_longitude(Double.parseDouble(params.get("src_address_longitude")));
            returnTripDestination.setDest_address(params.get("src_address"));
            returnTripDestination.setDest_address_display_name(params.get("src_display_name"));
            returnTripDestination.setDest_unit_number(params.get("src_unit_number"));
            returnTripDestination.setAttention_to(params.get("pick_up_from"));
            returnTripDestination.setReceiver_mobile(params.get("mobile"));
            returnTripDestination.setNote(params.get("pick_up_instructions"));
            destinations.add(returnTripDestination);
        }
        destinationAdapter = new SummaryDestinationAdapter(
                hostActivity,
                destinations,
                adapterListener,
                AppConstants.summaryListMode,
                isReturnTrip);
        RecyclerDestination.setAdapter(destinationAdapter);
        toggleLocationDetails(locationExpanded);
    }

    /**
     * When logged in, a first image entry with a non-empty URL sends the booking through the image
     * download and encoding path; otherwise it is submitted at once. Example: a parcel_image_list
     * holding one entry with a URL goes to loadParcelImage, while an empty array or an empty URL
     * goes straight to submitBooking. When logged out, the header controller shows the login
     * dialog with a message instead.
     */
    public void submitOrder() {
        if (sessionManager.isLoggedIn()) {
            final Map<String, String> params = ((MainActivity) getActivity()).getRequestParams();
            final Gson gson = new Gson();
            if (params.containsKey("parcel_image_list")) {
                final ParcelImageListEntity[] parcelImageListEntities = gson.fromJson(params.get("parcel_image_list"), ParcelImageListEntity[].class);
                if (parcelImageListEntities != null) {
                    final ArrayList<ParcelImageListEntity> parcelImageListEntityArrayList = new ArrayList<>(Arrays.asList(parcelImageListEntities));
                    if (!parcelImageListEntityArrayList.isEmpty() && !parcelImageListEntityArrayList.get(0).getParcel_image().isEmpty()) {
                        loadParcelImage(parcelImageListEntityArrayList.get(0).getParcel_image(), params);
                        // Returns here so the booking is not sent twice; the encoding callback
                        // sends it later.
                        return;
                    }
                }
            }
            submitBooking(params);
        } else {
            if (headerController != null) {
                headerController.showDialog(AppConstants.loginState);
                headerController.fadeInRelTrans();
                headerController.showMessage(getString(R.string.label_login));
            }
        }
    }

    /**
     * Results are forwarded to the header controller, which set up the login button in setupViews,
     * so the login flow receives its result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (headerController != null)
            headerController.forwardActivityResult(requestCode, resultCode, data);
    }

    /**
     * The parcel-type arrow toggles only its own details row. The location arrow flips
     * locationExpanded and toggles the pick-up and every destination together. Next submits the
     * order. Remove clears the promo and reprices. The promo row focuses the field and opens the
     * keyboard only while it is empty. The thumbnail opens the full image.
     */
    @Override
    public void onClick(View v) {
        if (v == ibtExpandParcelType) {
            if (!parcelTypeExpanded) {
                ViewAnimations.expand(RelParcelTypeDetails);
                ibtExpandParcelType.setRotation(180.0f);
                parcelTypeExpanded = true;
            } else {
                ViewAnimations.collapse(RelParcelTypeDetails);
                ibtExpandParcelType.setRotation(360.0f);
                parcelTypeExpanded = false;
            }
        } else if (v == ibtnExpandLocation) {
            locationExpanded = !locationExpanded;
            toggleLocationDetails(locationExpanded);
        } else if (v == LinNext) {
            submitOrder();
        } else if (v == img_remove) {
            togglePromoFrame(false);
            recalculateCost();
        } else if (v == promoCodeRow) {
            if (etPromocode.getText().toString().isEmpty()) {
                if (etPromocode.requestFocus()) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(etPromocode, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        } else if (v == imgImageParcel) {
            if (parcelImages != null && parcelImages.size() > 0) {
                final String url = parcelImages.get(0).getParcel_image();
                if (url != null && !url.isEmpty()) {
                    Dialog imageDialog = new DialogImage(context, url);
                    // The overlay shown below is hidden again when the dialog is dismissed,
                    // however it closes.
                    imageDialog.setOnDismissListener(d -> ((MainActivity) getActivity()).hideOverlay());
                    imageDialog.show();
                    ((MainActivity) getActivity()).showOverlay(false);
                }
            }
        }
    }

    /**
     * The inflated view is kept across view recreations and is bound with ButterKnife only on
     * first inflation. A reused view is removed from its old parent first, because a View can have
     * only one parent. The root view takes focus so its key listener receives the back key, which
     * returns to step two on key up.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        setActivity(getActivity());
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_placeorder_summary, null);
            ButterKnife.bind(this, rootView);
            showMessage("SUMMARY");
            setHasOptionsMenu(true);
        } else {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }

        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                goBack();
                showStepTwo();
                return true;
            }
            return false;
        });
        return rootView;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear cancels pending encodings, so no booking is sent after the view is gone, and
        // leaves the container usable when the view is created again.
        disposables.clear();
    }

    /**
     * Stores the letter of the chosen label: "Point D" gives "D".
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        String letter = adapterView.getItemAtPosition(i).toString().replace("Point ", "");
        final Map params = ((MainActivity) getActivity()).getRequestParams();
        params.put("cash_payment_from_point", letter);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the action-bar home item is handled here; every other item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                goBack();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Login dialogs are dismissed before the fragment pauses, so none stays open while it is
        // in the background.
        if (headerController != null) {
            headerController.dismissAllDialogs();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).showStepThree();
        AppConstants.pendingMessage = getString(R.string.label_summary);
        // Order matters: the state must be restored before setupViews builds the spinner,
        // setupDestinationList must create the adapter before populateSummary uses it, and each
        // resume rebuilds all of them from the current request params.
        restoreOrderState();
        setupViews();
        setupDestinationList();
        populateSummary();
        showCostDetails();

    }

}
