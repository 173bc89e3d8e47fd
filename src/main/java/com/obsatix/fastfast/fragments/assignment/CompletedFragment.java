/*
 * Shows one completed delivery booking and lets the customer rate it or save its driver as a
 * favourite. onCreateView inflates the layout once, runs setupViews (which creates the destination
 * list and adapter), then loadBookingArguments, which fills the driver card, price breakdown,
 * parcel details and route list from the fragment arguments. That order matters because
 * showBookingDetails writes into the list and adapter made in setupRecyclerView. Button taps go to
 * onClick, which sends rating or favourite requests through ApiClient. Their replies come back in
 * onStatusChangedDetailed as dialogs, and the feedback dialog's choice returns through
 * onSelectionChanged, which opens Step1PlaceOrderFragment.
 */
package com.obsatix.fastfast.fragments.assignment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.obsatix.fastfast.R;
import com.obsatix.fastfast.activities.MainActivity;
import com.obsatix.fastfast.adapters.SearchDestinationAdapter;
import com.obsatix.fastfast.api.ApiClient;
import com.obsatix.fastfast.base.BaseFragment;
import com.obsatix.fastfast.callbacks.SelectionListener;
import com.obsatix.fastfast.data.FavouriteDriverLoader;
import com.obsatix.fastfast.data.NotificationCache;
import com.obsatix.fastfast.data.SessionManager;
import com.obsatix.fastfast.dialogs.DialogFeedbackSubmitted;
import com.obsatix.fastfast.dialogs.DialogImage;
import com.obsatix.fastfast.dialogs.DialogOK;
import com.obsatix.fastfast.entitties.APIentities.AdditionalFeeEntity;
import com.obsatix.fastfast.entitties.APIentities.BookingInfoDetails;
import com.obsatix.fastfast.entitties.APIentities.Entity;
import com.obsatix.fastfast.entitties.CustomNotifications;
import com.obsatix.fastfast.entitties.Destination;
import com.obsatix.fastfast.entitties.DriverInfo;
import com.obsatix.fastfast.fragments.placeorder.Step1PlaceOrderFragment;
import com.obsatix.fastfast.network.request.AddFavouriteDriverRequest;
import com.obsatix.fastfast.network.request.RatingBookingRequest;
import com.obsatix.fastfast.utlities.AppConstants;
import com.obsatix.fastfast.utlities.AppUtils;
import com.obsatix.fastfast.utlities.RequestCodes;
import com.obsatix.fastfast.utlities.SpacingItemDecoration;
import com.obsatix.fastfast.utlities.ViewAnimations;
import com.obsatix.fastfast.views.CustomEditView;
import com.obsatix.fastfast.views.CustomTextView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own click listener and selection listener: setupViews passes this to the
 * buttons and the destination adapter.
 */
public class CompletedFragment extends BaseFragment {

    protected CircleImageView img_driver;
    protected ImageView img_heart;
    protected CustomTextView tvDriverName;
    protected CustomTextView tvOrderIDValue;
    protected CustomTextView tvCarPlateValue;
    protected CustomTextView tvMobileValue;
    protected RelativeLayout RelDriveInfo;
    protected RelativeLayout RelMobile;
    protected LinearLayout btnNo;
    protected LinearLayout btnYes;
    protected ScrollView scrollView;
    /**
     * The host activity, taken in onCreateView. It is used for Glide, drawables, dialogs and API
     * calls.
     */
    private Context context;
    /**
     * Kept across view recreation so the inflated, already-filled layout is reused instead of
     * rebuilt.
     */
    private View rootView;
    protected SlidingUpPanelLayout sliding_layout;
    private SessionManager customerSession;
    private SelectionListener dialogListener;
    private DialogFeedbackSubmitted feedbackDialog;
    private DialogOK dialogOk;

    protected ImageView imgParcel;
    protected CircleImageView imgImageParcel;

    protected RecyclerView ReyclerLocations;
    private SearchDestinationAdapter destinationAdapter;

    protected CustomTextView tvOrderID;

    protected CheckBox btn_arrange_delivery_step_01;
    protected CheckBox btn_arrange_delivery_step_02;
    protected CheckBox btn_arrange_delivery_step_03;
    protected ProgressBar progress1;
    protected ProgressBar progress2;
    protected RatingBar ratingbar;
    protected CustomEditView etFeedback;
    protected LinearLayout btnFav;

    /**
     * Booking code from the arguments. It is sent with the rating request and shown in the
     * completed heading.
     */
    private String bookingCode;
    /**
     * Completion date from the arguments, replaced by a cached notification timestamp when one
     * exists.
     */
    private String completeDate;
    protected CustomTextView tvBookingIDCompleted;
    protected CustomTextView tvDateTime;

    protected RelativeLayout layout_image;
    protected Button btnSubmit;
    private Activity activity;
    /**
     * Answer to the yes/no question. It stays false until btnYes is tapped and is sent as "true"
     * or "false" with the rating.
     */
    private boolean wearingPhoto ;
    /**
     * Recreated empty on every onCreateView and cleared before each button action fills it.
     */
    private ArrayList<NameValuePair> requestParams;

    private DriverInfo driverInfo;
    private BookingInfoDetails bookingInfo;
    /**
     * Rows of the route list: the pick-up point first, then the booking's destinations. The same
     * list is given to destinationAdapter.
     */
    private ArrayList<Destination> destinations ;

    protected CustomTextView tvCost;
    protected CustomTextView tvLabelSurcharge;
    protected CustomTextView tvSurchargeValue;
    protected CustomTextView tvLabelType;
    protected CustomTextView tvTypeValue;
    protected CustomTextView tvLabelBonus;
    protected CustomTextView tvBonusValue;
    protected CustomTextView tvItemAndDistanceValue;

    protected CustomTextView tvLabelPromo;
    protected CustomTextView tvPromoValue;
    protected CustomTextView tvLabelDelieveryTime;

    protected CustomTextView tvParcelType;
    protected CustomTextView tvParcelTypeValue;

    protected ImageButton circle_Fragile;
    protected CustomTextView tvMoreInfo;


    /**
     * Returns the timestamp of a cached notification for this booking and removes that cache
     * entry, so only the first call after the notification gets it. Later calls and bookings
     * without an entry return an empty string.
     */
    private String getNotificationTimestamp(BookingInfoDetails bookingInfoDetails){
        CustomNotifications customNotification = NotificationCache.get(bookingInfoDetails.getBooking_id());
        if(customNotification != null){
            NotificationCache.remove(bookingInfoDetails.getBooking_id());
            return customNotification.getData().getTimestamp();
        }
        return "";
    }

    /**
     * Fills the driver card, or hides it when no driver was passed. It reads the order ID from the
     * bookingInfo field, so bookingInfo must be set first.
     */
    private void showDriverInfo(DriverInfo driverInfo) {
        if (driverInfo != null) {
            RelDriveInfo.setVisibility(View.VISIBLE);
            tvMobileValue.setText(driverInfo.getDriver_mobile());
            tvCarPlateValue.setText(driverInfo.getDriver_vehicle_number());
            tvOrderIDValue.setText(bookingInfo.getCode());
            tvDriverName.setText(driverInfo.getDriver_name());
            //load driver photo

            if(!driverInfo.getDriver_photo().equals("")) {
                // The signature is the current time in milliseconds, so each load has a new cache
                // key and the photo is fetched again rather than taken from Glide's cache.
                Glide.with(context)
                        .load(driverInfo.getDriver_photo())
                        .signature(new ObjectKey(Long.toString(System.currentTimeMillis())))
                        .into(img_driver);
            }

            // Tapping the photo opens it full size. The cast needs the host to be MainActivity.
            img_driver.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    DialogImage dialog=new  DialogImage(context,driverInfo.getDriver_photo());
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            ((MainActivity) getActivity()).hideOverlay();
                        }
                    });
                    ((MainActivity)getActivity()).showOverlay(false);
                    // The overlay is shown before the dialog and hidden again by the dismiss
                    // listener, so the two stay paired.
                    dialog.show();
                }
            });

        } else {
            RelDriveInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Writes price ranges for known fee codes into their rows, then hides any row that is still
     * unfilled. A null or empty list leaves every row as it is.
     */
    private void showAdditionalFees(List<AdditionalFeeEntity> allFees) {
        if(allFees!=null){
            if(!allFees.isEmpty()) {
                for (AdditionalFeeEntity fee : allFees) {
                    // parcel_type fills the type row and peak_fee fills the surcharge row. bonus
                    // sets only the value, so its label keeps the layout text. Other codes are
                    // ignored, and a repeated code overwrites the earlier one.
                    if(fee.getCode().equals("parcel_type")){
                        tvLabelType.setText(fee.getDescription());
                        tvTypeValue.setText(AppUtils.formatPriceRange(context,fee.getMax_amount(),fee.getMin_amount()));
                    }else
                    if(fee.getCode().equals("peak_fee")){
                        tvLabelSurcharge.setText(fee.getDescription());
                        tvSurchargeValue.setText(AppUtils.formatPriceRange(context,fee.getMax_amount(),fee.getMin_amount()));
                    }else if(fee.getCode().equals("bonus")){
                        tvBonusValue.setText(AppUtils.formatPriceRange(context,fee.getMax_amount(),fee.getMin_amount()));
                    }
                }
                // A value still equal to the sample_fee string counts as unset, so its label and
                // value are hidden together.
                if(tvTypeValue.getText().toString().equals(getString(R.string.sample_fee))){
                    tvLabelType.setVisibility(View.GONE);
                    tvTypeValue.setVisibility(View.GONE);
                }

                if(tvSurchargeValue.getText().toString().equals(getString(R.string.sample_fee))){
                    tvLabelSurcharge.setVisibility(View.GONE);
                    tvSurchargeValue.setVisibility(View.GONE);
                }

                if(tvBonusValue.getText().toString().equals(getString(R.string.sample_fee))){
                    tvBonusValue.setVisibility(View.GONE);
                    tvLabelBonus.setVisibility(View.GONE);
                } else{
                    tvBonusValue.setVisibility(View.VISIBLE);
                    tvLabelBonus.setVisibility(View.VISIBLE);
                    YoYo.with(Techniques.BounceIn).duration(1000).playOn(tvBonusValue);
                    YoYo.with(Techniques.BounceIn).duration(1000).playOn(tvLabelBonus);
                }


            }
        }
    }

    /**
     * Fills the cost summary, promotion, parcel details, fragile marker and route list. A null
     * booking leaves the whole screen unfilled.
     */
    private void showBookingDetails(BookingInfoDetails bookingInfoDetails) {
        if(bookingInfoDetails!=null){
            // The total is shown as a range after discount, with the max amount passed before the
            // min, as in showAdditionalFees.
            tvCost.setText(AppUtils.formatPriceRange(context,
                    bookingInfoDetails.getMax_total_cost_after_discount(),
                    bookingInfoDetails.getMin_total_cost_after_discount()));

            tvItemAndDistanceValue.setText(getString(R.string.dollar,bookingInfoDetails.getDistance_cost()));

            showAdditionalFees(bookingInfoDetails.getAdditional_fee());

            // Without a promotion both promo views are hidden. With one, an empty title keeps the
            // label's layout text.
            if(bookingInfoDetails.getPromotion_info()!=null){
                String title = bookingInfoDetails.getPromotion_info().getTitle();

                if(title!=null && !title.equals(""))
                    tvLabelPromo.setText(bookingInfoDetails.getPromotion_info().getTitle());

                String discount=bookingInfoDetails.getPromotion_info().getDiscount_type();

                // Only "SGD" (shown as a dollar discount) and "percent" are formatted. Any other
                // discount type leaves the promo value text untouched.
                if(discount.equals("SGD")){
                    tvPromoValue.setText(getString(R.string.dollarMinus,bookingInfoDetails.getPromotion_info().getDiscount()));
                }else if(discount.equals("percent")){
                    tvPromoValue.setText(getString(R.string.percentMinus,bookingInfoDetails.getPromotion_info().getDiscount()));
                }
            }else{
                tvLabelPromo.setVisibility(View.GONE);
                tvPromoValue.setVisibility(View.GONE);
            }

            Glide.with(context)
                    .load(bookingInfoDetails.getParcel_photo_2x())
                    .into(imgParcel);

            tvParcelType.setText(bookingInfoDetails.getParcel_name());
            tvParcelTypeValue.setText(bookingInfoDetails.getWeight_name());
            tvMoreInfo.setText(bookingInfoDetails.getDescription());

            // Only the first image of the list is shown. A null list hides the whole image area,
            // while an empty list leaves it as laid out.
            if (bookingInfoDetails.getParcel_image_list() != null){
                if(bookingInfoDetails.getParcel_image_list().size()>0){

                    final String parcelImageUrl=bookingInfoDetails.getParcel_image_list().get(0).getParcel_image();

                    // A time-based signature again gives a fresh cache key for every load of the
                    // parcel photo.
                    RequestBuilder<Drawable> drawable_parcel = Glide.with(context)
                            .load(parcelImageUrl)
                            .signature(new ObjectKey(Long.toString(System.currentTimeMillis())));
                            drawable_parcel.listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                 DataSource dataSource, boolean isFirstResource) {
                                    // The thumbnail becomes visible and tappable only after the
                                    // image has loaded, so a failed load never opens an empty
                                    // viewer.
                                    imgImageParcel.setVisibility(View.VISIBLE);
                                    imgImageParcel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            DialogImage dialog=new  DialogImage(context,parcelImageUrl);
                                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                                @Override
                                                public void onDismiss(DialogInterface dialogInterface) {
                                                    ((MainActivity) getActivity()).hideOverlay();
                                                }
                                            });
                                            dialog.show();
                                            ((MainActivity)getActivity()).showOverlay(false);
                                        }
                                    });
                                    // Returning false lets Glide still put the drawable into
                                    // imgImageParcel itself.
                                    return false;
                                }

                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    // Returning false leaves failure handling to Glide's default
                                    // behaviour.
                                    return false;
                                }
                            });
                            drawable_parcel.into(imgImageParcel);



                }


                }else{
                    layout_image.setVisibility(View.GONE);
            }


            // The fragile flag is shown as a checked or unchecked radio drawable, not as a
            // CheckBox state.
            if(bookingInfoDetails.isShow_fragile()){
                circle_Fragile.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.radio_check));
            }else{
                circle_Fragile.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.radio_unchecked));
            }


            // The pick-up address is turned into a Destination labelled "A", mapping the src_
            // fields plus pick-up instructions and pick-up contact, so the adapter can draw it
            // like any stop.
            Destination source = new Destination();
            source.setCharacter("A");
            source.setDest_address_display_name(bookingInfoDetails.getSrc_address_display_name());
            source.setDest_address(bookingInfoDetails.getSrc_address());
            source.setDest_address_latitude(bookingInfoDetails.getSrc_address_latitude());
            source.setDest_address_longitude(bookingInfoDetails.getSrc_address_longitude());
            source.setDest_postal_code(bookingInfoDetails.getSrc_postal_code());
            source.setDest_bookmark_id(bookingInfoDetails.getSrc_bookmark_id());
            source.setReceiver_mobile(bookingInfoDetails.getSrc_mobile());
            source.setDest_venue(bookingInfoDetails.getSrc_venue());
            source.setDest_venue_latitude(bookingInfoDetails.getSrc_venue_latitude());
            source.setDest_venue_longitude(bookingInfoDetails.getSrc_venue_longitude());
            source.setInstruction_for_driver(bookingInfoDetails.getPick_up_instructions());
            source.setAttention_to(bookingInfoDetails.getPick_up_from());
            source.setNote(bookingInfoDetails.getSrc_venue_note());

            // The list is cleared and refilled in place rather than replaced, because the adapter
            // was built around this same instance.
            destinations.clear();
            destinations.add(source);

            if(bookingInfoDetails.getDestination_list()!=null){

                //checks if it's return trip
                boolean isReturn=bookingInfoDetails.getType().equalsIgnoreCase(AppConstants.returnTripType);

                destinationAdapter.setShowZeroForLast(isReturn);

                destinations.addAll(bookingInfoDetails.getDestination_list());
                destinationAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Fills the three-step tracker in sequence: step 1 is checked at once, progress1 fills 0 to
     * 100 over 1000 ms, then step 2 is checked and progress2 fills, then step 3 is checked. The
     * whole run takes about 2 seconds.
     */
    private void startProgressAnimation() {
        btn_arrange_delivery_step_01.setChecked(true);
        ViewAnimations.ProgressBarAnimation anim = new ViewAnimations.ProgressBarAnimation(progress1, 0, 100);
        anim.setDuration(1000);
        progress1.startAnimation(anim);
        // The animation runs on later frames, so the listener attached right after startAnimation
        // still receives the end event.
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                btn_arrange_delivery_step_02.setChecked(true);
                ViewAnimations.ProgressBarAnimation anim2 = new ViewAnimations.ProgressBarAnimation(progress2, 0, 100);
                anim2.setDuration(1000);
                progress2.startAnimation(anim2);
                anim2.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        btn_arrange_delivery_step_03.setChecked(true);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });
    }

    /**
     * Sets up the window, list, tracker animation and button listeners. It reads getActivity(), so
     * it must run while the fragment is attached.
     */
    public void setupViews() {
        activity = getActivity();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenHeight = displayMetrics.heightPixels;
        int screenWidth = displayMetrics.widthPixels;

        // The scroll area is half the screen height plus 150 pixels. For example, a
        // 1920-pixel-high screen gives 1110. The params type means the parent is taken to be a
        // FrameLayout.
        scrollView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight / 2 + 150));
        // Pan mode shifts the window rather than resizing it when the keyboard opens for the
        // feedback field.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The adapter built in setupRecyclerView takes this listener.
        dialogListener = this;
        // Must follow the dialogListener assignment, since the adapter constructor reads that
        // field.
        setupRecyclerView();
        startProgressAnimation();

        // Created here and read by onClick for the customer token.
        customerSession = new SessionManager(context);
        AppUtils.setupActionBar(activity, getString(R.string.action_bar_completed), true, false, true, false, null, 0);

        Handler handler = new Handler();

        // All three steps are marked selected up front, independent of the checked state the
        // animation sets.
        btn_arrange_delivery_step_01.setSelected(true);
        btn_arrange_delivery_step_03.setSelected(true);
        btn_arrange_delivery_step_02.setSelected(true);

        btnSubmit.setOnClickListener(this);
        btnYes.setOnClickListener(this);
        btnNo.setOnClickListener(this);
        btnFav.setOnClickListener(this);

    }

    /**
     * Creates a new empty destinations list and an adapter over it, in vertical display mode.
     * showBookingDetails fills this list later.
     */
    public void setupRecyclerView() {

        destinations=new ArrayList<>();

        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(context, R.dimen.item_offset3);
        ReyclerLocations.addItemDecoration(itemDecoration);
        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        ReyclerLocations.setLayoutManager(manager);
        // The list's size does not depend on its contents, so RecyclerView can skip re-measuring
        // itself on data changes.
        ReyclerLocations.setHasFixedSize(true);
        destinationAdapter = new SearchDestinationAdapter(context,destinations,dialogListener,AppConstants.codeDestinationDisplay,false);
        ReyclerLocations.setAdapter(destinationAdapter);
    }

    /**
     * Handles only the feedback dialog's result: the dialog is dismissed, and result codes 300 and
     * 800 both open a new order flow. Any other code just dismisses it.
     */
    @Override
    public void onSelectionChanged(Object fromObject, int whatAction, Object passedData, int resultCode, int extra) {
        if (whatAction == AppConstants.codeFeedbackSubmitted) {
            if(feedbackDialog !=null)
                feedbackDialog.dismiss();

            if (resultCode == 300) {
                showFragment("Bookadelievery",new Step1PlaceOrderFragment(),"Bookadelievery",0,true,false);
            } else if (resultCode == 800) {
                showFragment("Bookadelievery",new Step1PlaceOrderFragment(),"Bookadelievery",0,true,false);

            }
        }
    }

    /**
     * Handles the submit, yes, no and favourite buttons by comparing the tapped view with each
     * field.
     */
    @Override
    public void onClick(View v) {

        if(v==btnSubmit){
            // requestParams is built but not sent; the request object below carries the same
            // values. getCustomerInfo() is null-checked here but not in the next call, which throws
            // when there is no customer.
            requestParams.clear();
            requestParams.add(new BasicNameValuePair("booking_id",bookingCode));
            if(customerSession.getCustomerInfo()!=null)
                requestParams.add(new BasicNameValuePair("customer_token",customerSession.getCustomerInfo().getCustomer_token()));
            requestParams.add(new BasicNameValuePair("content",etFeedback.getText().toString()));
            requestParams.add(new BasicNameValuePair("score",String.valueOf(ratingbar.getRating())));
            requestParams.add(new BasicNameValuePair("wearing_photo",Boolean.toString(wearingPhoto)));

            // The rating goes as String.valueOf of a float, so four stars are sent as "4.0". The
            // reply arrives in onStatusChangedDetailed under RATE_BOOKING.
            RatingBookingRequest request = new RatingBookingRequest(bookingCode, customerSession.getCustomerInfo().getCustomer_token(), etFeedback.getText().toString(), String.valueOf(ratingbar.getRating()), Boolean.toString(wearingPhoto));
            ApiClient.rateBooking(context,RequestCodes.RATE_BOOKING,this,request,true);


        }else if(v==btnYes){
            // Yes and No form one segmented control: the chosen side gets its highlighted drawable
            // and the other side its plain one.
            btnYes.setBackground(ContextCompat.getDrawable(context, R.drawable.darkrightbluehighlight));
            btnNo.setBackground(ContextCompat.getDrawable(context, R.drawable.darkleftblue));
            wearingPhoto=true;
        }else if(v==btnNo){
            btnYes.setBackground(ContextCompat.getDrawable(context, R.drawable.darkrightblue));
            btnNo.setBackground(ContextCompat.getDrawable(context, R.drawable.darkleftbluehighlight));
            wearingPhoto=false;
        }else if(v==btnFav){
            requestParams.clear();
            if(customerSession.getCustomerInfo()!=null)
                requestParams.add(new BasicNameValuePair("customer_token",customerSession.getCustomerInfo().getCustomer_token()));
            if(driverInfo!=null)
                requestParams.add(new BasicNameValuePair("driver_id",driverInfo.getDriver_id()));

            // The reply arrives in onStatusChangedDetailed under ADD_FAVOURITE_DRIVER.
            AddFavouriteDriverRequest request = new AddFavouriteDriverRequest(customerSession.getCustomerInfo().getCustomer_token(), driverInfo.getDriver_id());
            ApiClient.addFavouriteDriver(context,RequestCodes.ADD_FAVOURITE_DRIVER,this,request,true);

        }
    }

    /**
     * Left empty: this screen's replies are handled in onStatusChangedDetailed.
     */
    @Override
    public void onStatusChanged(String response, int requestCode) {

    }

    /**
     * Parses each reply into an Entity with Gson and turns it into a dialog. Every path that
     * reaches the final show has set dialog, and an unknown request code returns before it.
     */
    @Override
    public void onStatusChangedDetailed(String response, int requestCode, int errorCode) {
        Dialog dialog=null;
        if (requestCode == RequestCodes.RATE_BOOKING) {
            //rate booking call back
            Gson gson = new GsonBuilder().create();
            // Gson returns null for an empty body, which is reported as an unexpected error.
            Entity entity = gson.fromJson(response, Entity.class);
            if (entity == null) {
                dialogOk = new DialogOK(context, "", context.getString(R.string.error_unExpected), AppConstants.codeDialogOk, this);
                dialog=dialogOk;
            } else {
                // An error code of 0 means success. The feedback dialog is stored so
                // onSelectionChanged can dismiss it.
                if (entity.getErrorCode() == 0) {

                    //We are good
                    feedbackDialog = new DialogFeedbackSubmitted(context, AppConstants.codeFeedbackSubmitted, this);
                    dialog=feedbackDialog;

                } else {
                    //Something went wrong
                    dialogOk = new DialogOK(context, "", entity.getMessage(), AppConstants.codeDialogOk, this);
                    dialog=dialogOk;
                }
            }

        } else if(requestCode == RequestCodes.ADD_FAVOURITE_DRIVER){

            //add favourite driver call back
            Gson gson = new GsonBuilder().create();
            Entity entity = gson.fromJson(response, Entity.class);
            if (entity == null) {
                dialogOk = new DialogOK(context, "", context.getString(R.string.error_unExpected), AppConstants.codeDialogOk, this);

            } else {
                // On success the heart icon changes, a toast confirms it, and the favourite cache
                // is cleared so the next favourites load fetches the new list. The early return
                // skips the dialog.
                if (entity.getErrorCode() == 0) {

                    //We are good
                    img_heart.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_no_heart));
                    Toast.makeText(context,"Driver added to Favourites", Toast.LENGTH_SHORT).show();

                    //clear favourite cache
                    new FavouriteDriverLoader().clear();
                    return;

                } else {
                    //Something went wrong
                    dialogOk = new DialogOK(context, "", entity.getMessage(), AppConstants.codeDialogOk, this);

                }
            }
            // Both failure branches above have set dialogOk, so dialog is never null here.
            dialog=dialogOk;
        } else {
            return;
        }

        dialog.show();

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first removes any menu items left by other screens before the base class adds
        // its own.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Inflates and fills the layout only on the first call. Later calls reuse rootView after
     * detaching it, and each call re-attaches the back-key handler.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        setActivity(getActivity());

        // Created before setupViews so the button listeners always have a list to clear.
        requestParams = new ArrayList<>();

        if (rootView == null) {
            // Inflating with a null parent gives a view that is not attached, which the fragment
            // manager then adds to its container.
            rootView = inflater.inflate(R.layout.fragment_completed, null);
            ButterKnife.bind(this, rootView);
            setupViews();
            // Runs after setupViews because the booking details write into the adapter and list
            // created there.
            loadBookingArguments();
            showMessage("Bookadelievery");
            setHasOptionsMenu(true);
        } else {
            // A view that still has a parent cannot be added to a new container, so it is removed
            // from the old one first.
            if (rootView.getParent() != null)
                ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        // The view must hold focus to receive key events, which is what lets the back key reach
        // the listener below.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener((v, keyCode, event) -> {
            // Only the key release is handled, so a single back press calls goBack once. The press
            // itself returns false.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    goBack();
                    return true;
                }
            }
            return false;
        });
        return rootView;
    }

    /**
     * Reads the booking from the arguments and fills the screen. Without arguments every view
     * keeps its layout defaults. bookingInfo is set before showDriverInfo, which reads it.
     */
    public void loadBookingArguments(){
        if(getArguments()!=null){
            Bundle bundle = getArguments();

            bookingCode = bundle.getString("VALUE_BOOKING_CODE");
            completeDate=bundle.getString("VALUE_BOOKING_COMPLETE_DATE");
            driverInfo = bundle.getParcelable("VALUE_DRIVER_INFO");
            bookingInfo = bundle.getParcelable("VALUE_BOOKING_INFO");

            // A stored notification's timestamp replaces the date passed in the bundle.
            String timestamp = getNotificationTimestamp(bookingInfo);
            // An empty timestamp means no notification was cached, so the bundle date is kept.
            completeDate = timestamp.isEmpty() ? completeDate : timestamp;

            tvDateTime.setText(completeDate);

            showBookingDetails(bookingInfo);
            showDriverInfo(driverInfo);

            tvBookingIDCompleted.setTypeface(AppUtils.loadHeavyFont(context));
            // The heading becomes, for example, "#AB12 completed!" for booking code AB12.
            tvBookingIDCompleted.setText("#"+bookingCode + " completed!");
        }
    }


}
