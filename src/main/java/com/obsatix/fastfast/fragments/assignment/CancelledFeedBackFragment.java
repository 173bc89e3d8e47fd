/*
 * Shows the details of a cancelled booking and lets the customer send written feedback about the
 * cancellation. onCreateView inflates the layout once, binds its views, then runs readArguments,
 * setupViews (which builds the locations list) and showBookingDetails in that order, because the
 * adapter and the detail views both depend on the booking taken from the arguments. Tapping
 * Lin_Submit sends the feedback through ApiClient, and the reply reaches onStatusChangedDetailed,
 * which opens a success or error dialog. The success dialog's result comes back to
 * onSelectionChanged, which can go on to Step1PlaceOrderFragment; the fragment itself is the
 * listener for clicks, API replies and dialog results.
 */
package com.obsatix.fastfast.fragments.assignment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obsatix.fastfast.R;
import com.obsatix.fastfast.adapters.SearchDestinationAdapter;
import com.obsatix.fastfast.api.ApiClient;
import com.obsatix.fastfast.base.BaseFragment;
import com.obsatix.fastfast.callbacks.SelectionListener;
import com.obsatix.fastfast.data.SessionManager;
import com.obsatix.fastfast.dialogs.DialogFeedbackSubmitted;
import com.obsatix.fastfast.dialogs.DialogOK;
import com.obsatix.fastfast.entitties.APIentities.AdditionalFeeEntity;
import com.obsatix.fastfast.entitties.APIentities.BookingInfoDetails;
import com.obsatix.fastfast.entitties.APIentities.Entity;
import com.obsatix.fastfast.entitties.Destination;
import com.obsatix.fastfast.fragments.placeorder.Step1PlaceOrderFragment;
import com.obsatix.fastfast.network.request.CancelFeedbackRequest;
import com.obsatix.fastfast.utlities.AppConstants;
import com.obsatix.fastfast.utlities.AppUtils;
import com.obsatix.fastfast.utlities.RequestCodes;
import com.obsatix.fastfast.utlities.SpacingItemDecoration;
import com.obsatix.fastfast.views.CustomEditView;
import com.obsatix.fastfast.views.CustomTextView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import com.google.gson.GsonBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;

public class CancelledFeedBackFragment extends BaseFragment {
    /**
     * Inflated only once and reused when the view is created again, so the bound views and the
     * filled-in details carry over.
     */
    private View rootView;
    private Context context;
    private Activity activity;


    // Object
    private SessionManager session;
    private DialogFeedbackSubmitted feedbackDialog;
    private DialogOK errorDialog;


    // Variables

    private String bookingId, bookingCode;
    //booking Info
    BookingInfoDetails bookingInfo;


    // Data
    private ArrayList<Destination> destinations;
    // Listeners
    private SelectionListener destinationListener;
    // Adapters
    private SearchDestinationAdapter destinationAdapter;
    private ArrayList<NameValuePair> requestParams;
    protected SlidingUpPanelLayout sliding_layout;
    protected LinearLayout Lin_Submit;
    /**
     * Overlay that is faded in while the feedback-submitted dialog is open and faded out when that
     * dialog reports its result.
     */
    protected RelativeLayout RelTrans;
    //feedback layout
    protected CustomEditView et_feedback;


    //cancelling layout
    protected CustomTextView tvLabelDelieveryTime;
    protected CustomTextView tvCost;
    protected CustomTextView tvItemAndDistanceValue;
    protected CustomTextView tvLabelType;
    protected CustomTextView tvTypeValue;
    protected CustomTextView tvSurchargeValue;
    protected CustomTextView tvLabelSurcharge;
    protected CustomTextView tvBonusValue;
    protected CustomTextView tvLabelPromo;
    protected CustomTextView tvPromoValue;
    protected ImageView imgParcel;
    protected CustomTextView tvParcelType;

    /**
     * Bound to the tvWeightValue view and shows the booking's weight name.
     */
    protected CustomTextView tvParcelTypeValue;
    protected CustomTextView tvMoreInfo;
    protected CircleImageView imgImagePacel;
    protected ImageButton circle_Fragile;
    protected RelativeLayout RelDriveInfo;
    protected CustomTextView tvOrderID;
    protected CustomTextView tvOrderIDValue;
    protected CustomTextView tvDriverName;
    protected CustomTextView tvCarPlateValue;
    protected RelativeLayout RelMobile;
    protected CustomTextView tvMobileValue;
    protected CircleImageView img_driver;
    /**
     * Shows the pickup point first, then each drop-off; it draws the destinations list, which the
     * adapter shares with this fragment.
     */
    protected RecyclerView ReyclerLocations;

    /**
     * Returns at once when there is no booking or the fragment has no activity, since getString
     * and the views need an attached fragment.
     */
    private void showBookingDetails() {
        if (bookingInfo == null || getActivity() == null) return;
        tvCost.setText(getString(R.string.dollar, bookingInfo.getMax_total_cost()));
        tvItemAndDistanceValue.setText(getString(R.string.dollar, bookingInfo.getDistance_cost()));

        if (bookingInfo.getAdditional_fee() != null) {
            // Only three fee codes are used: parcel_type fills the type label and amount, peak_fee
            // the surcharge label and amount, bonus just the bonus amount; other codes are skipped
            // and a repeated code overwrites the earlier one. For example, a list holding one
            // peak_fee entry sets only the surcharge row and leaves the type and bonus rows as the
            // layout had them.
            for (int i = 0; i < bookingInfo.getAdditional_fee().size(); i++) {
                AdditionalFeeEntity additionalFeeEntity = bookingInfo.getAdditional_fee().get(i);
                if (additionalFeeEntity.getCode().equals("parcel_type")) {
                    tvLabelType.setText(bookingInfo.getAdditional_fee().get(i).getDescription());
                    tvTypeValue.setText(getString(R.string.dollar,
                            bookingInfo.getAdditional_fee().get(i).getMax_amount()));
                } else if (additionalFeeEntity.getCode().equals("peak_fee")) {
                    tvLabelSurcharge.setText(bookingInfo.getAdditional_fee().get(i).getDescription());
                    tvSurchargeValue.setText(getString(R.string.dollar,
                            bookingInfo.getAdditional_fee().get(i).getMax_amount()));
                } else if (additionalFeeEntity.getCode().equals("bonus")) {
                    tvBonusValue.setText(getString(R.string.dollar,
                            bookingInfo.getAdditional_fee().get(i).getMax_amount()));
                }
            }
        }


        // The discount is formatted with the dollarMinus resource so it reads as a deduction; with
        // no promotion the promo row keeps its layout text.
        if (bookingInfo.getPromotion_info() != null) {
            tvLabelPromo.setText(bookingInfo.getPromotion_info().getDescription());
            tvPromoValue.setText(getString(R.string.dollarMinus, bookingInfo.getPromotion_info().getDiscount()));
        }

        Glide.with(context).load(bookingInfo.getParcel_photo_2x()).into(imgParcel);
        tvParcelType.setText(bookingInfo.getParcel_name());
        tvParcelTypeValue.setText(bookingInfo.getWeight_name());
        tvMoreInfo.setText(bookingInfo.getDelivery_time());
        // Loads an image only when the list has at least one entry, which keeps get(0) in range.
        if (bookingInfo.getParcel_image_list() != null && bookingInfo.getParcel_image_list().size() > 0) {
            Glide.with(context).load(bookingInfo.getParcel_image_list().get(0).getParcel_image()).into(imgImagePacel);
        }
        if (bookingInfo.isShow_fragile()) {
            circle_Fragile.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.radio_check));
        } else circle_Fragile.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.radio_unchecked));

        // The pickup address is copied from the src fields into a Destination labelled A, so the
        // adapter can draw it as the same kind of row as the drop-off points.
        Destination destination = new Destination();
        destination.setCharacter("A");
        destination.setDest_address_display_name(bookingInfo.getSrc_address_display_name());
        destination.setDest_address(bookingInfo.getSrc_address());
        destination.setDest_address_latitude(bookingInfo.getSrc_address_latitude());
        destination.setDest_address_longitude(bookingInfo.getSrc_address_longitude());
        destination.setDest_postal_code(bookingInfo.getSrc_postal_code());
        destination.setDest_bookmark_id(bookingInfo.getSrc_bookmark_id());
        destination.setReceiver_mobile(bookingInfo.getSrc_mobile());
        destination.setDest_venue(bookingInfo.getSrc_venue());
        destination.setDest_venue_latitude(bookingInfo.getSrc_venue_latitude());
        destination.setDest_venue_longitude(bookingInfo.getSrc_venue_longitude());
        destination.setInstruction_for_driver(bookingInfo.getPick_up_instructions());
        destination.setAttention_to(bookingInfo.getPick_up_from());
        destination.setNote(bookingInfo.getSrc_venue_note());

        // Clearing first stops a second pickup row from appearing if the details are shown again;
        // the adapter holds this same list.
        destinations.clear();
        destinations.add(destination);

        // Drop-offs follow the pickup in the booking's order, so a booking with two drop-offs
        // gives three rows: pickup, then the two destinations.
        if (bookingInfo.getDestination_list() != null) {
            destinations.addAll(bookingInfo.getDestination_list());
            destinationAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Matches the request code given to the feedback-submitted dialog in onStatusChangedDetailed.
     * Every result dismisses that dialog and fades the overlay out; only 300 and 800 then open
     * Step1PlaceOrderFragment, and both do it the same way.
     */
    @Override
    public void onSelectionChanged(Object sender, int requestCode, Object value, int resultCode, int extra) {

        if (requestCode == AppConstants.dialogFeedbackSubmittedCode) {
            if (feedbackDialog != null) {
                feedbackDialog.dismiss();
            }
            YoYo.with(Techniques.FadeOut).duration(750).playOn(RelTrans);
            if (resultCode == 300) {
                showFragment("Bookadelievery", new Step1PlaceOrderFragment(), "Bookadelievery", 0, true, false);
            } else if (resultCode == 800) {
                showFragment("Bookadelievery", new Step1PlaceOrderFragment(), "Bookadelievery", 0, true, false);
            }

        }
    }

    @Override
    public void onStatusChanged(String data, int type) {

    }

    /**
     * Only the reply to the cancelFeedback request sent from onClick is handled. Gson parses the
     * JSON into an Entity: error code 0 opens the feedback-submitted dialog and fades the overlay
     * in, any other code shows the server's message in an OK dialog, and a null result shows the
     * generic unexpected-error text.
     */
    @Override
    public void onStatusChangedDetailed(String data, int type, int position) {

        if (type == RequestCodes.cancelFeedback) {
            // +++ START HANDLING RESPONSE
            Entity response_status = new GsonBuilder().create().fromJson(data, Entity.class);
            // Gson returns null for empty input, so an empty reply also falls into the error
            // branch below.
            if (response_status != null) {
                // *** SUCCESS
                if (response_status.getErrorCode() == 0) {
                    feedbackDialog = new DialogFeedbackSubmitted(context, AppConstants.dialogFeedbackSubmittedCode, this);
                    feedbackDialog.show();
                    YoYo.with(Techniques.FadeIn).duration(750).playOn(RelTrans);

                }
                // *** ERROR
                // error has occurred inform the user
                else {
                    errorDialog = new DialogOK(context, "", response_status.getMessage(),
                            AppConstants.dialogErrorCode, this);
                    errorDialog.show();
                }
            }
            // ERROR HAPPENED
            else {
                errorDialog = new DialogOK(context, "", context.getString(R.string.error_unExpected),
                        AppConstants.dialogErrorCode, this);

                errorDialog.show();
            }
        }
    }

    /**
     * The keys match the ones CancellingFragment writes when it opens this fragment; with no
     * arguments the booking fields stay null.
     */
    public void readArguments() {
        if (getArguments() == null) return;

        Bundle bundle = getArguments();
        bookingId = bundle.getString("VALUE_BOOKING_ID");
        bookingCode = bundle.getString("VALUE_BOOKING_CODE");
        String cancel_code = bundle.getString("VALUE_CANCEL_CODE");
        bookingInfo = bundle.getParcelable("VALUE_BOOKING_INFO");
    }

    /**
     * Must run after readArguments and after context is set: the title is formatted with
     * bookingCode, and setupRecyclerView reads bookingInfo's type.
     */
    public void setupViews() {
        activity = getActivity();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        AppUtils.setRedStatusBar(activity);

        AppUtils.setupActionBar(activity, getString(R.string.cancelled, bookingCode), true,
                false, true, false,
                ContextCompat.getDrawable(context, R.drawable.action_bar_drawable_red), R.color.whiteText);

        setupRecyclerView();
        Handler handler = new Handler();

        session = new SessionManager(context);

        destinationListener = this;
        requestParams = new ArrayList<NameValuePair>();

        Lin_Submit.setOnClickListener(this);

    }

    /**
     * Creates the destinations list before the adapter so that both refer to the same list, which
     * showBookingDetails fills later.
     */
    public void setupRecyclerView() {
        // Data
        destinations = new ArrayList<Destination>();

        // Item divider
        SpacingItemDecoration decoration = new SpacingItemDecoration(context, R.dimen.item_offset3);

        ReyclerLocations.addItemDecoration(decoration);

        // Layout manager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        ReyclerLocations.setLayoutManager(mLayoutManager);

        ReyclerLocations.setHasFixedSize(true);
        // Comparing the type with returnTripType ignores case; the result is passed to the
        // adapter, and bookingInfo must be non-null at this point.
        boolean returnTrip = bookingInfo.getType().equalsIgnoreCase(AppConstants.returnTripType);

        // Initialize
        destinationAdapter = new SearchDestinationAdapter(context, destinations, destinationListener,
                AppConstants.destinationAdapterMode, returnTrip);
        ReyclerLocations.setAdapter(destinationAdapter);


    }

    /**
     * Sends feedback only when the text field is not empty; otherwise it shows the please_feedback
     * message on that field and sends nothing.
     */
    @Override
    public void onClick(View vw) {
        if (vw == Lin_Submit) {
            if (AppUtils.isNotEmpty(et_feedback)) {

                requestParams.clear();
                requestParams.add(new BasicNameValuePair("booking_id", bookingId));
                if (session.getCustomerInfo() != null)
                    requestParams.add(new BasicNameValuePair("customer_token", session.getCustomerInfo().getCustomer_token()));
                requestParams.add(new BasicNameValuePair("content", et_feedback.getText().toString()));
                // The request carries the booking id, the session's customer token and the
                // feedback text; its reply comes back under RequestCodes.cancelFeedback.
                CancelFeedbackRequest request = new CancelFeedbackRequest(bookingId, session.getCustomerInfo().getCustomer_token(),
                        et_feedback.getText().toString());


                ApiClient.cancelFeedback(context, RequestCodes.cancelFeedback, this, request, true);
            } else
                AppUtils.showEmptyError(context, et_feedback, getString(R.string.please_feedback));
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
    }

    /**
     * Sets the view up only the first time; on later calls the cached rootView is removed from its
     * old parent, since a view can have only one parent, and is returned again with its earlier
     * contents.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        setActivity(getActivity());

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.cancelling_feedback_fragment, null);
            ButterKnife.bind(this, rootView);

            readArguments();
            setupViews();
            showBookingDetails();
            showMessage("Bookadelievery");

        } else {
            if (rootView.getParent() != null)
                ((ViewGroup) rootView.getParent()).removeView(rootView);
        }

        setHasOptionsMenu(true);

        // Taking focus lets the root view receive key events, so the listener below catches the
        // back key and hands it to goBack.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                goBack();
                return true;
            }
            return false;
        });
        return rootView;
    }



    @Override
    public void onResume() {
        super.onResume();
    }
}
