/*
 * Drives the screen for one delivery booking, from the booking id in its arguments to the final
 * cancel or completed screen. Each resume loads the booking through BookingInitializer. A
 * successful load fills the price, parcel and stop views and then dispatches on the status string
 * to progress bars, one-time dialogs or the next screen. Once a booking is confirmed or
 * delivering, status updates come from a single BookingStatusLoader instead. Dialog choices return
 * through onSelectionChanged, keyed by dialog code, and API responses return through
 * onStatusChangedDetailed, keyed by request code. The map and timeline child fragments are updated
 * only through listeners the host activity provides.
 */
package com.obsatix.fastfast.fragments.assignment;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.obsatix.fastfast.R;
import com.obsatix.fastfast.activities.MainActivity;
import com.obsatix.fastfast.adapters.SearchDestinationAdapter;
import com.obsatix.fastfast.adapters.TabPagerAdapter;
import com.obsatix.fastfast.api.ApiClient;
import com.obsatix.fastfast.base.BaseFragment;
import com.obsatix.fastfast.callbacks.Identifiable;
import com.obsatix.fastfast.callbacks.MapLifecycleListener;
import com.obsatix.fastfast.callbacks.MapListener;
import com.obsatix.fastfast.callbacks.Payload;
import com.obsatix.fastfast.callbacks.SelectionListener;
import com.obsatix.fastfast.callbacks.TimelineListener;
import com.obsatix.fastfast.data.BookingInitializer;
import com.obsatix.fastfast.data.BookingStatusLoader;
import com.obsatix.fastfast.data.SessionManager;
import com.obsatix.fastfast.dialogs.DialogBottomCallDriver;
import com.obsatix.fastfast.dialogs.DialogBottomChooseBonus;
import com.obsatix.fastfast.dialogs.DialogDriverFound;
import com.obsatix.fastfast.dialogs.DialogFragmentUncontactable;
import com.obsatix.fastfast.dialogs.DialogImage;
import com.obsatix.fastfast.dialogs.DialogOK;
import com.obsatix.fastfast.dialogs.Dialogokcanel;
import com.obsatix.fastfast.entitties.APIentities.AddBonus;
import com.obsatix.fastfast.entitties.APIentities.AdditionalFeeEntity;
import com.obsatix.fastfast.entitties.APIentities.BookingInfoDetails;
import com.obsatix.fastfast.entitties.APIentities.Booking_Details;
import com.obsatix.fastfast.entitties.APIentities.CancelBooking;
import com.obsatix.fastfast.entitties.APIentities.CreateBooking;
import com.obsatix.fastfast.entitties.APIentities.ParcelImageListEntity;
import com.obsatix.fastfast.entitties.Destination;
import com.obsatix.fastfast.entitties.DriverInfo;
import com.obsatix.fastfast.entitties.requiredEntities.KeyStringValueDouble;
import com.obsatix.fastfast.fragments.placeorder.Step1PlaceOrderFragment;
import com.obsatix.fastfast.network.request.CancelBookingRequest;
import com.obsatix.fastfast.network.request.CreateBookingRequest;
import com.obsatix.fastfast.network.request.RefreshBookingRequest;
import com.obsatix.fastfast.utlities.AppConstants;
import com.obsatix.fastfast.utlities.AppUtils;
import com.obsatix.fastfast.utlities.BitmapBase64Encoder;
import com.obsatix.fastfast.utlities.RequestCodes;
import com.obsatix.fastfast.utlities.SpacingItemDecoration;
import com.obsatix.fastfast.utlities.ViewAnimations;
import com.obsatix.fastfast.views.CustomTextView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Dialogs and ApiClient receive this fragment as their Payload, so user choices arrive in
 * onSelectionChanged and server replies arrive in onStatusChangedDetailed. The fragment is also
 * the click listener for the mobile row and the bonus button.
 */
public class AssignmentStep1Fragment extends BaseFragment implements Payload {

    /**
     * No arguments are set here, so loadBookingFromArguments does nothing unless the caller adds
     * VALUE_BOOKING_ID before the fragment resumes.
     */
    public static AssignmentStep1Fragment newInstance() {
        return new AssignmentStep1Fragment();
    }

    /**
     * Holds the inflated layout across onCreateView calls, so binding, initViews and the tab setup
     * run only the first time.
     */
    private View fragmentView;
    @BindView(R.id.photo_1)
    protected ImageView imgParcel;
    @BindView(R.id.orderidlabel)
    protected CustomTextView tvOrderID;
    @BindView(R.id.driverName)
    protected CustomTextView tvDriverName;
    @BindView(R.id.img_driver)
    protected CircleImageView img_driver;
    @BindView(R.id.lb_promo)
    protected CustomTextView tvLabelPromo;
    @BindView(R.id.RelDriveInfo)
    protected RelativeLayout RelDriveInfo;
    @BindView(R.id.RelMobile)
    protected RelativeLayout RelMobile;
    @BindView(R.id.mobilenumlabel)
    protected CustomTextView tvMobileValue;
    @BindView(R.id.caridlabel)
    protected CustomTextView tvCarPlateValue;
    @BindView(R.id.catidlabel)
    protected CustomTextView tvOrderIDValue;
    @BindView(R.id.moreinforlabel)
    protected CustomTextView tvMoreInfo;
    @BindView(R.id.lb_parceltype)
    protected CustomTextView tvParcelType;
    @BindView(R.id.vplabel)
    protected CustomTextView tvParcelTypeValue;
    @BindView(R.id.imgV_parcel_photo)
    protected CircleImageView imgImageParcel;
    @BindView(R.id.relImage)
    protected RelativeLayout relImage;
    @BindView(R.id.lbItemDeliveryCost)
    protected CustomTextView tvItemAndDistanceValue;
    @BindView(R.id.Lb_total_cost)
    protected CustomTextView tvCost;
    @BindView(R.id.valueJobType)
    protected CustomTextView tvTypeValue;
    @BindView(R.id.lb_Jobtype)
    protected CustomTextView tvLabelType;
    @BindView(R.id.lb_surcharge)
    protected CustomTextView tvLabelSurcharge;
    @BindView(R.id.lb_surcharge_value)
    protected CustomTextView tvSurchargeValue;
    @BindView(R.id.lb_delivery_time)
    protected CustomTextView tvLabelDelieveryTime;
    @BindView(R.id.locationRecylerView)
    protected RecyclerView ReyclerLocations;
    @BindView(R.id.information_layout)
    protected RelativeLayout informationLayout;
    @BindView(R.id.scroll_View)
    protected ScrollView scrollView;
    @BindView(R.id.bonusLayout)
    protected LinearLayout bonusLayout;
    @BindView(R.id.bonusDesTv)
    protected TextView bonusDesTv;
    @BindView(R.id.bonusButton_layout)
    protected LinearLayout bonusButtonLayout;

    @BindView(R.id.promo_value)
    protected CustomTextView tvPromoValue;

    @BindView(R.id.lb_bonus)
    protected CustomTextView tvLabelBonus;
    @BindView(R.id.bonus_value)
    protected CustomTextView tvBonusValue;
    @BindView(R.id.mSlidingPanel)
    protected SlidingUpPanelLayout slidingUpPanelLayout;

    private Context context;
    private Activity activity;
    private SelectionListener parcelDetailsListener;

    private SearchDestinationAdapter destinationAdapter;
    private DialogOK dialogOk;
    private DialogDriverFound driverFoundDialog;
    private TabPagerAdapter pagerAdapter;

    //api
    private BookingInitializer bookingInitializer;
    private Booking_Details bookingDetails;

    //Response Varibles
    private CancelBooking cancelBookingResult;
    private AddBonus addBonusResult;
    private String bookingCode;
    private String bookingStatus;
    private KeyStringValueDouble selectedBonus;
    private ArrayList<Destination> destinations;
    private DriverInfo driverInfo;
    private List<KeyStringValueDouble> bonusOptions;
    private SessionManager sessionManager;
    private DialogFragmentUncontactable uncontactableFragment;
    private Dialogokcanel expiredDialog, confirmDialog, noBidDialog;
    private DialogBottomCallDriver callDriverDialog;
    private DialogBottomChooseBonus bonusDialog;
    private MapLifecycleListener callbackListener;
    private TimelineListener timelineUpdater;
    private MapListener mapUpdater;
    private AssignmentMapFragment mapFragment;
    private AssignmentTimelineFragment timelineFragment;
    private BookingStatusLoader bookingStatusLoader;
    /**
     * A true flag means the matching dialog or screen may still be shown. Each handler clears its
     * flag after showing, and some dialog choices set it back to true so the same status can
     * prompt again.
     */
    private boolean driverFoundShown, uncontactableBeforeShown, completedShown,
            uncontactableAfterShown, expiredShown, noBidShown;

    private ArrayList<String> tabTitles = new ArrayList<>();



    /**
     * Holds the base64 image-encoding subscriptions started by uploadParcelImage. onDestroyView
     * clears them.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    @BindView(R.id.imgBtn_circle_fragile)
    protected ImageButton circle_Fragile;


    @BindView(R.id.btn_arrange_delivery_step_01)
    protected CheckBox btn_arrange_delivery_step_01;

    @BindView(R.id.btn_arrange_delivery_step_02)
    protected CheckBox btn_arrange_delivery_step_02;

    @BindView(R.id.btn_arrange_delivery_step_03)
    protected CheckBox btn_arrange_delivery_step_03;

    @BindView(R.id.progress_1)
    protected ProgressBar progress1;

    @BindView(R.id.progress_2)
    protected ProgressBar progress2;
    @BindView(R.id.trans_layout)
    protected RelativeLayout RelTrans;
    TabLayout tabLayout;
    @BindView(R.id.pager_Map_Timeline)
    protected ViewPager pager_Map_Timeline;
    @BindView(R.id.add_bonus_view_Id)
    protected LinearLayout bonusButton;
    @BindView(R.id.add_bonus_lable)
    protected TextView tvAddBonus;
    @BindView(R.id.uncontactableDialogFrame)
    protected FrameLayout uncontactableDialogFrame;

    /**
     * All show-flags start true, so the first status seen shows its dialog. bookingStatus starts
     * as an empty string so the equals checks in onPrepareOptionsMenu work before any booking has
     * loaded.
     */
    public AssignmentStep1Fragment() {
        tabTitles = new ArrayList<>();
        driverFoundShown = uncontactableBeforeShown = completedShown =
                uncontactableAfterShown = expiredShown = noBidShown = true;
        bookingStatus = "";
        disposables = new CompositeDisposable();
    }

    /**
     * Replaces this screen with a new place-order screen. Reached after a fee-free cancel, after
     * the "new booking" choice and after either button of the uncontactable-after-confirm dialog.
     */
    private void openBookADelivery() {
        replaceFragment(1, "Bookadelievery", new Step1PlaceOrderFragment(),
                "Bookadelievery", 0, true, true);
    }

    /**
     * Passes the booking id, code, cancel code and full booking info to CancellingFragment under
     * the keys it reads. A null argument shows nothing. The only shown caller passes the
     * cancelBookingResult field itself, so the argument and the field hold the same response.
     */
    private void openCancelFragment(CancelBooking bookingData) {
        Bundle b = new Bundle();
        if (bookingData != null) {
            b.putString("VALUE_BOOKING_ID", bookingData.getBooking_info().getBooking_id());
            b.putString("VALUE_BOOKING_CODE", cancelBookingResult.getBooking_info().getCode());
            b.putString("VALUE_CANCEL_CODE", cancelBookingResult.getBooking_info().getCancel_code());
            b.putParcelable("VALUE_BOOKING_INFO", cancelBookingResult.getBooking_info());

            Fragment cancellingFragment = new CancellingFragment();
            cancellingFragment.setArguments(b);
            showFragment("FRAGMENT_CANCEL_BOOKING", cancellingFragment,
                    "FRAGMENT_CANCEL_BOOKING", 0, false, true);

        }
    }

    @Override
    public void goBack() {
        super.goBack();
    }

    /**
     * Called from onResume, so every resume starts a fresh booking load. The session manager is
     * created lazily because this can run before initViews has made one. Without arguments nothing
     * loads.
     */
    public void loadBookingFromArguments() {
        if (sessionManager == null) sessionManager = new SessionManager(context);
        if (getArguments() != null) {
            String bookingId = getArguments().getString("VALUE_BOOKING_ID");
            initBooking(context, bookingId);
        }
    }

    /**
     * Rebooks by copying the loaded booking's fields into a new CreateBookingRequest, turning
     * numbers and booleans into strings. Used by the rebook choice after an
     * uncontactable-before-confirm cancel and by the positive choice on the expired dialog. With a
     * parcel image the request is sent later from uploadParcelImage; without one it is sent here.
     * The reply comes back under CREATE_EXPRESS_BOOKING or CREATE_SCHEDULED_BOOKING.
     */
    private void createBooking() {
        // bookingDetails must already hold a loaded booking; a null booking_info inside it makes
        // the method do nothing.
        BookingInfoDetails bookingDetail = bookingDetails.getBooking_info();

        if (bookingDetail != null) {

            // Closes any open status dialog before the new booking starts, so no dialog for the
            // old booking stays on screen.
            dismissDialogs();
            CreateBookingRequest request = new CreateBookingRequest();
            if (sessionManager.getCustomerInfo() != null) {
                request.setCustomer_token(sessionManager.getCustomerInfo().getCustomer_token());
            }
            request.setType(bookingDetail.getType());
            request.setSrc_display_name(bookingDetail.getSrc_address_display_name());
            request.setSrc_address(bookingDetail.getSrc_address());

            request.setSrc_postal_code(bookingDetail.getSrc_postal_code());
            request.setSrc_unit_number(bookingDetail.getSrc_unit_number());
            request.setSrc_address_latitude(Double.toString(bookingDetail.getSrc_address_latitude()));
            request.setSrc_address_longitude(Double.toString(bookingDetail.getSrc_address_longitude()));
            request.setPick_up_from(bookingDetail.getPick_up_from());
            request.setPick_up_instructions(bookingDetail.getPick_up_instructions());
            request.setMobile(bookingDetail.getSrc_mobile());
            request.setPush_type(bookingDetail.getPush_type());
            request.setShow_fragile(Boolean.toString(bookingDetail.isShow_fragile()));
            request.setCash_payment_from_point(bookingDetail.getCash_payment_from_point());

            request.setParcel_id(Integer.toString(bookingDetail.getParcel_id()));

            request.setWeight_id(Integer.toString(bookingDetail.getWeight_id()));
            request.setDescription(bookingDetail.getDescription());
            // The vehicle list goes over as JSON text, or as an empty string when the booking has
            // none.
            if (bookingDetail.getVehicle() != null)
                request.setVehicle_list(new Gson().toJson(bookingDetail.getVehicle()));
            else request.setVehicle_list("");
            if (bookingDetail.getPromotion_info() != null) {
                request.setPromotion_code(bookingDetail.getPromotion_info().getCode());
            }
            // Only fields marked with Gson's @Expose are written for each destination. A null list
            // sends an empty string, but an empty list leaves destination_list unset.
            if (bookingDetail.getDestination_list() != null) {
                if (bookingDetail.getDestination_list().size() > 0) {
                    // Create String Dest
                    GsonBuilder destinationGsonBuilder = new GsonBuilder();
                    destinationGsonBuilder.excludeFieldsWithoutExposeAnnotation();
                    Gson destinationGson = destinationGsonBuilder.create();
                    request.setDestination_list(destinationGson.toJson(bookingDetail.getDestination_list()));
                }
            } else request.setDestination_list("");

            // Only the first parcel image is resent. When its URL is null or empty, neither branch
            // below sends a request.
            if (bookingDetail.getParcel_image_list() != null && bookingDetail.getParcel_image_list().size() > 0) {

                String imageURL = bookingDetail.getParcel_image_list().get(0).getParcel_image();


                if (imageURL != null && !imageURL.isEmpty()) {
                    loadParcelImage(imageURL, request, bookingDetail);
                }
            } else {
                request.setParcel_image_list("");
                // Only non-express (scheduled) bookings carry pick-up and delivery dates and time
                // slot ids. Express bookings go to createBooking with none of them.
                if (bookingDetail.getDelivery_type().equals("express")) {
                    ApiClient.createBooking(context, RequestCodes.CREATE_EXPRESS_BOOKING, this, request, true);
                } else {

                    request.setPick_up_date(bookingDetail.getPick_up_date());
                    request.setPick_up_time_id(bookingDetail.getPick_up_time_id());
                    request.setDelivery_date(bookingDetail.getDelivery_date());
                    request.setDelivery_time_id(bookingDetail.getDelivery_time_id());
                    ApiClient.createBookingStandard(context, RequestCodes.CREATE_SCHEDULED_BOOKING, this, request, true);
                }
            }
        }
    }

    /**
     * Fetches the image as a Bitmap and continues the booking in uploadParcelImage once it is
     * ready. onLoadFailed is not overridden, so a failed download sends no request.
     */
    private void loadParcelImage(String imageURL, final CreateBookingRequest request, final BookingInfoDetails bookingDetail) {

        RequestBuilder<Bitmap> builder = Glide.with(context)
                .asBitmap();
        builder.load(imageURL);

        // A signature made from the current time gives each fetch its own cache key, so Glide does
        // not reuse a cached copy.
        builder = builder.signature(new ObjectKey(Long.toString(System.currentTimeMillis())));

        builder.into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                uploadParcelImage(resource, request, bookingDetail);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    /**
     * Encodes the bitmap to base64 on the io scheduler and handles the result on the main thread,
     * where the views and ApiClient are used. An encoding error becomes an empty string, so the
     * booking is still sent with an empty image. The image goes out as a JSON list of one
     * ParcelImageListEntity, then the express or scheduled split matches createBooking.
     */
    private void uploadParcelImage(Bitmap resource, final CreateBookingRequest createBooking, final BookingInfoDetails bookingDetail) {
        disposables.add(BitmapBase64Encoder.encodeBitmapToBase64(resource)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(res -> "")
                .subscribe(encodedParcelImage -> {
                    // Create String Parcel image
                    ParcelImageListEntity item = new ParcelImageListEntity(encodedParcelImage);
                    ArrayList<ParcelImageListEntity> itemList = new ArrayList<>();
                    itemList.add(item);
                    Gson gsonParcel = new Gson();
                    createBooking.setParcel_image_list(gsonParcel.toJson(itemList));
                    if (bookingDetail.getDelivery_type().equals("express")) {
                        ApiClient.createBooking(context, RequestCodes.CREATE_EXPRESS_BOOKING, this, createBooking, true);
                    } else {
                        createBooking.setPick_up_date(bookingDetail.getPick_up_date());
                        createBooking.setPick_up_time_id(bookingDetail.getPick_up_time_id());
                        createBooking.setDelivery_date(bookingDetail.getDelivery_date());
                        createBooking.setDelivery_time_id(bookingDetail.getDelivery_time_id());
                        ApiClient.createBookingStandard(context, RequestCodes.CREATE_SCHEDULED_BOOKING, this, createBooking, true);
                    }
                }));
    }

    /**
     * Asks the server to refresh the current booking. The third constructor argument, which the
     * add-bonus path fills with the bonus amount, is empty here. The reply is handled in the
     * REFRESH_BOOKING branch of onStatusChangedDetailed, which reloads the booking through
     * initBooking.
     */
    private void refreshBooking() {
        String customerToken = null;
        if (sessionManager.getCustomerInfo() != null) customerToken = sessionManager.getCustomerInfo().getCustomer_token();
        String bookingId = bookingDetails.getBooking_info().getBooking_id();
        RefreshBookingRequest refreshBooking = new RefreshBookingRequest(bookingId, customerToken, "");
        ApiClient.refreshBooking(context, RequestCodes.REFRESH_BOOKING, this, refreshBooking, true);
    }

    /**
     * Does nothing until a listener is attached and a booking with info has loaded. The timeline
     * is keyed by the booking code.
     */
    private void updateTimeline() {
        if (timelineUpdater != null
                && bookingDetails != null && bookingDetails.getBooking_info() != null) {
            timelineUpdater.updateTimeline(timelineFragment, bookingDetails.getBooking_info().getCode());
        }
    }

    /**
     * Builds the map points in a fixed order: source, each destination in list order, then the
     * driver's current position. A booking with two destinations and a driver gives four points. A
     * multiplier of -1 asks for the driver's estimated time to the source to be used instead. With
     * no booking loaded, the map still gets an empty list.
     */
    private void updateMapRoute(int multiplier) {
        if (mapUpdater != null) {
            ArrayList<LatLng> list = new ArrayList<>();
            Booking_Details bookingDetails = this.bookingDetails;

            if (bookingDetails != null) {
                BookingInfoDetails booking = bookingDetails.getBooking_info();


                Timber.d("Update Map, Booking Detail :: " + this.bookingDetails.toString());
                if (booking != null) {
                    LatLng mapPoint;
                    mapPoint = new LatLng(booking.getSrc_address_latitude(),
                            booking.getSrc_address_longitude());
                    list.add(mapPoint);
                    if (booking.getDestination_list() != null) {
                        for (Destination destination : booking.getDestination_list()) {
                            mapPoint = new LatLng(destination.getDest_address_latitude(),
                                    destination.getDest_address_longitude());
                            list.add(mapPoint);
                        }
                    }
                    DriverInfo driver = booking.getDriver_info();

                    if (driver != null) {
                        mapPoint = new LatLng(driver.getCurrent_lat(),
                                driver.getCurrent_long());
                        list.add(mapPoint);
                        // For example, -1 with an estimate of "12" becomes 12. Without a driver or
                        // an estimate, -1 is passed on unchanged.
                        if (multiplier == -1
                                && driver.getEstimate_time_to_src_location() != null) {
                            multiplier = Integer.parseInt(driver.getEstimate_time_to_src_location());
                        }


                    }
                }

            }

            mapUpdater.onMapSetup(context, mapFragment, list);

            mapUpdater.onMapPointSelected(mapFragment, multiplier);
        }
    }

    /**
     * Each call creates a new BookingInitializer, and its callback handles the result. On success
     * the booking and code are stored, then the views, driver panel, status handling, map and
     * timeline are updated in that order. Because updateMapRoute(-1) runs after handleStatus, it
     * resets the map with the source-estimate multiplier even when handleStatus has just set
     * another value.
     */
    private void initBooking(Context context, String bookingId) {
        bookingInitializer = new BookingInitializer(context);
        bookingInitializer.load(context, bookingId,
                bookingDetails -> {

                    if (bookingDetails != null) {
                        if (bookingDetails.getErrorCode() == 0) {
                            Timber.d("InitlizeBooking : " + bookingDetails.toString());

                            AssignmentStep1Fragment.this.bookingDetails = bookingDetails;
                            BookingInfoDetails bookingFullInfo = bookingDetails.getBooking_info();
                            bookingCode = bookingFullInfo.getCode();

                            updateBookingInformation(bookingFullInfo);

                            showDriverInfo(bookingFullInfo.getDriver_info(), bookingFullInfo.getCode(),
                                    bookingFullInfo.getBooking_id());


                            handleStatus(bookingFullInfo);
                            updateMapRoute(-1);
                            updateTimeline();
                            return;
                        }

                        // A non-zero error code and a null result both end at dialogOk.show().
                        dialogOk = new DialogOK(context, "",
                                bookingDetails.getMessage(), AppConstants.errorDialogCode, this);
                    } else {
                        dialogOk = new DialogOK(context, "",
                                context.getString(R.string.error_unExpected),
                                AppConstants.errorDialogCode, this);
                    }

                    dialogOk.show();

                });
    }

    /**
     * Stores the status so onPrepareOptionsMenu can hide the cancel item, then calls the matching
     * handler. An unknown status changes nothing. The bonus button is shown only for pending
     * bookings; showDriverInfo hides it again once a driver exists.
     */
    private void handleStatus(final BookingInfoDetails bookingFullInfo) {
        bookingStatus = bookingFullInfo.getStatus();

        Timber.d("status: " + bookingFullInfo.getStatus());
        switch (bookingStatus) {
            case "pending":
                handlePending();
                bonusButtonLayout.setVisibility(View.VISIBLE);
                break;
            case "assigned":
                handleDriverFound(bookingFullInfo);
                break;
            case "confirmed":
                handleConfirmed(bookingFullInfo);
                break;
            case "delivering":
                handleDelivering(bookingFullInfo);
                break;
            case "canceled":
                handleCanceled(bookingFullInfo);
                break;
            case "completed":
                handleCompleted();
                break;
            case "expired":
                handleExpired();
                break;
            case "nobid":
                handleNoBid();
                break;
            default:
                break;
        }
    }

    /**
     * Moves the screen to the "delivery in process" step. The map uses the driver's estimate to
     * the pick-up point, and further status updates come from the status loader through
     * refreshBookingStatus.
     */
    private void handleConfirmed(BookingInfoDetails bookingInfo) {
        Timber.d("handle status : " + bookingInfo.toString() + " handleConfirmed");

        bookingInfo.getDate();
        hideSearching();
        updateMapRoute(Integer.parseInt(bookingInfo.getDriver_info().getEstimate_time_to_src_location()));
        updateTimeline();
        showDeliveredProgress();
        refreshBookingStatus();
    }

    /**
     * The map uses the driver's estimate to the destination. The cancel button is hidden because
     * cancelling is not offered while delivering; onPrepareOptionsMenu drops the menu item for the
     * same status.
     */
    private void handleDelivering(BookingInfoDetails bookingInfo) {
        Timber.d("handle status : " + bookingInfo.toString() + " handleDelivering");

        updateMapRoute(Integer.parseInt(bookingInfo.getDriver_info().getEstimate_time_to_dest_location()));
        updateTimeline();
        showDeliveringProgress();
        hideCancelButton();
        refreshBookingStatus();
    }

    /**
     * Shows the driver-found dialog only once, because nothing in the shown code sets
     * driverFoundShown back to true. resetProgress puts the steps back to the start. Confirming in
     * the dialog is handled in onSelectionChanged.
     */
    private void handleDriverFound(final BookingInfoDetails bookingInfo) {
        Timber.d("handle status : " + bookingInfo.toString() + "Driver found " + driverFoundShown);
        if (driverFoundShown) {
            dismissDialogs();
            driverFoundDialog = new DialogDriverFound(context, AppConstants.driverFoundDialogCode,
                    parcelDetailsListener, bookingInfo.getDriver_info(), bookingInfo.getDriver_info().getEstimate_time_to_src_location(), bookingInfo.getBooking_id());
            driverFoundDialog.show();
            driverFoundShown = false;
            resetProgress();
        }

    }

    /**
     * Stops both loaders first, so no later result overrides the cancel handling. "uncontactable
     * before confirm" embeds the uncontactable fragment in its frame with a fade-in. The
     * transaction is added to the back stack so Back can pop it. "uncontactable after confirm"
     * shows an ok/cancel dialog. Any other sub-status shows nothing.
     */
    private void handleCanceled(final BookingInfoDetails bookingInfo) {
        cancelPendingRequests();
        if (bookingInfo.getSub_status().equals("uncontactable before confirm")) {
            if (uncontactableBeforeShown) {
                dismissDialogs();
                hideCancelButton();
                uncontactableFragment = DialogFragmentUncontactable
                        .newInstance(parcelDetailsListener, AppConstants.uncontactableBeforeConfirmCode);
                uncontactableDialogFrame.setVisibility(View.VISIBLE);
                YoYo.with(Techniques.FadeIn).duration(500).playOn(uncontactableDialogFrame);
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.addToBackStack(null);
                transaction.add(R.id.uncontactable_dialog_fragment_frame, uncontactableFragment);
                transaction.commit();
                uncontactableBeforeShown = false;
            }
        }
        else if (bookingInfo.getSub_status().equals("uncontactable after confirm")) {

            if (uncontactableAfterShown) {
                dismissDialogs();

                confirmDialog = new Dialogokcanel(context,
                        getString(R.string.uncontacableAfterConfrim),
                        getString(R.string.uncontacableAfterConfrimDes),
                        getString(R.string.dialog_button_cancel),
                        getString(R.string.dialog_button_ok), AppConstants.uncontactableAfterConfirmCode, this);
                confirmDialog.show();
                uncontactableAfterShown = false;
            }


        }
    }

    /**
     * A null driver hides the driver panel. Otherwise the driver is kept for the call dialog and
     * the completed screen, the bonus button is hidden, and the fields are filled. The photo is
     * cached per booking id. Tapping it opens a popup, and the activity overlay is removed when
     * the popup is dismissed. An empty photo string loads no image and sets no tap handler.
     */
    private void showDriverInfo(final DriverInfo driverInfo, final String orderCode, final String uniqueId) {
        if (driverInfo != null) {
            this.driverInfo = driverInfo;
            bonusButtonLayout.setVisibility(View.GONE);
            RelDriveInfo.setVisibility(View.VISIBLE);
            tvMobileValue.setText(driverInfo.getDriver_mobile());
            tvCarPlateValue.setText(driverInfo.getDriver_vehicle_number());
            tvOrderIDValue.setText(orderCode);
            tvDriverName.setText(driverInfo.getDriver_name());
            if (!driverInfo.getDriver_photo().equals("")) {
                Glide.with(context)
                        .load(driverInfo.getDriver_photo())
                        .signature(new ObjectKey(uniqueId))
                        .into(img_driver);

                img_driver.setOnClickListener(v -> {
                    Dialog imagePopup = new DialogImage(context, driverInfo.getDriver_photo());
                    imagePopup.setOnDismissListener(dialog -> {
                        ((MainActivity) getActivity()).hideOverlay();
                    });
                    ((MainActivity) getActivity()).showOverlay(false);
                    imagePopup.show();

                });
            }
        } else RelDriveInfo.setVisibility(View.GONE);

    }

    /**
     * Starts a loader only when none exists, so repeated confirmed or delivering statuses do not
     * stack loaders. cancelPendingRequests nulls the field so a later call can start a new one. On
     * success the callback updates status, map and timeline but not the price and parcel views.
     */
    private void fetchBookingStatus(Context context, String bookingId) {

        if (bookingStatusLoader == null) {
            bookingStatusLoader = new BookingStatusLoader(context);
            bookingStatusLoader.load(context, bookingId,
                    bookingDetails -> {
                        if (bookingDetails != null) {
                            if (bookingDetails.getErrorCode() == 0) {

                                AssignmentStep1Fragment.this.bookingDetails = bookingDetails;
                                BookingInfoDetails bookingFullInfo = bookingDetails.getBooking_info();

                                bookingCode = bookingFullInfo.getCode();
                                Timber.d("ID_API_BOOKING_STATUS");

                                handleStatus(bookingFullInfo);
                                updateMapRoute(-1);
                                updateTimeline();

                                return;
                            }

                            // Like initBooking, this callback always replaces dialogOk, so each
                            // failed poll shows its own message.
                            dialogOk = new DialogOK(context, "",
                                    bookingDetails.getMessage(), AppConstants.errorDialogCode, this);
                        } else {
                            dialogOk = new DialogOK(context, "", context.getString(R.string.error_unExpected),
                                    AppConstants.errorDialogCode, this);
                        }
                        dialogOk.show();
                    });
        }

    }

    /**
     * driverInfo is whatever showDriverInfo last stored, so it is null if no driver was ever
     * shown. The booking id and code come from the loaded booking, not from the bookingInfo
     * argument.
     */
    private void openCompletedFragment(BookingInfoDetails bookingInfo) {
        Fragment completedFragment = new CompletedFragment();
        Bundle b = new Bundle();
        b.putParcelable("VALUE_BOOKING_INFO", bookingInfo);
        b.putString("VALUE_BOOKING_ID", bookingDetails.getBooking_info().getBooking_id());
        b.putString("VALUE_BOOKING_CODE", bookingDetails.getBooking_info().getCode());
        b.putParcelable("VALUE_DRIVER_INFO", driverInfo);
        completedFragment.setArguments(b);

        showFragment("FRAGMENT_COMPLETE", completedFragment, "FRAGMENT_COMPLETE",
                0, false, true);
    }

    public void openCompletedScreen(Booking_Details details) {
        openCompletedFragment(details.getBooking_info());
    }

    /**
     * Left empty: every response this fragment requests arrives through onStatusChangedDetailed.
     */
    @Override
    public void onStatusChanged(String result, int code) {

    }

    /**
     * Routes a dialog result by the code of the dialog that sent it (from), then by the chosen
     * option. Codes not listed here are ignored.
     */
    @Override
    public void onSelectionChanged(Object object, int from, Object data, int options, int requestType) {

        // Confirming the driver-found dialog moves the screen off the searching state and redraws
        // the map and timeline.
        if (from == AppConstants.driverFoundDialogCode) {
            if (options == AppConstants.driverFoundConfirmOption) {
                Timber.d("Driver Found");
                hideSearching();
                updateMapRoute(-1);
                updateTimeline();
                bonusButtonLayout.setVisibility(View.GONE);
            }
        }
        else if (from == AppConstants.uncontactableBeforeConfirmCode) {
            // Rebooking fades the embedded uncontactable frame out and hides it when the fade
            // ends. It then allows the uncontactable view to appear again and sends a new booking
            // built from the old one.
            if (options == AppConstants.rebookOption) {
                if (bookingDetails == null) return;
                showCancelButton();
                YoYo.with(Techniques.FadeOut).duration(500).withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        uncontactableDialogFrame.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }).playOn(uncontactableDialogFrame);

                uncontactableBeforeShown = true;
                createBooking();
            }
            else if (options == AppConstants.newBookingOption) {
                openBookADelivery();
            }
        }
        else if (from == AppConstants.uncontactableAfterConfirmCode) {
            // Both buttons of the uncontactable-after-confirm dialog lead to a new booking screen.
            openBookADelivery();
        }
        else if (from == AppConstants.cancelBookingDialogCode) {
            // In the cancel dialog, positiveOption is the confirm choice. It sends the cancel
            // request, whose response is handled in onStatusChangedDetailed.
            if (options == AppConstants.positiveOption) {

                CancelBookingRequest requestCancel = new CancelBookingRequest(sessionManager.getCustomerInfo().getCustomer_token(), bookingDetails.getBooking_info().getBooking_id());
                ApiClient.cancelBooking(context, RequestCodes.CANCEL_BOOKING, this, requestCancel, true);
            } else if (options == AppConstants.negativeOption) {
            }
        }
        else if (from == AppConstants.chooseBonusDialogCode) {
            // An option value of 300 only fades out the overlay and sends nothing. Any other
            // option reads the chosen bonus from object and sends it when it is not null.
            if (options == 300) {
                YoYo.with(Techniques.FadeOut).duration(AppConstants.shortAnimationDurationMs).playOn(RelTrans);

            } else {
                selectedBonus = (KeyStringValueDouble) object;
                if (selectedBonus != null) {
                    YoYo.with(Techniques.FadeOut).duration(AppConstants.shortAnimationDurationMs).playOn(RelTrans);
                    hideSearching();
                    // The bonus travels as the third RefreshBookingRequest argument, for example
                    // 5.0 as "5.0". The reply is handled in the ADD_BONUS branch.
                    RefreshBookingRequest addBonus = new RefreshBookingRequest(bookingDetails.
                            getBooking_info().getBooking_id(),
                            sessionManager.getCustomerInfo().getCustomer_token(), Double.toString(selectedBonus.getValue()));
                    ApiClient.addBonus(context, RequestCodes.ADD_BONUS, this, addBonus, true);
                }
            }
        }
        else if (from == AppConstants.callDriverDialogCode) {
            if (options == AppConstants.negativeOption) {

            } else if (options == AppConstants.callOption) {
                // The number dialled is the driver mobile as currently shown in the driver panel.
                requestCallPermission(parcelDetailsListener, AppConstants.callDriverRequestCode,
                        tvMobileValue.getText().toString());
            } else if (options == AppConstants.alternateContactOption) {
            }
        }
        else if (from == AppConstants.callDriverRequestCode) {

        }
        else if (from == AppConstants.noBidDialogCode) {
            // On the no-bid dialog, the positive option allows the dialog again and asks the
            // server to refresh the booking. Any other option cancels the booking.
            if (options == AppConstants.positiveOption) {
                noBidShown = true;
                refreshBooking();
            } else {
                CancelBookingRequest requestCancel = new CancelBookingRequest(sessionManager.getCustomerInfo().getCustomer_token(), bookingDetails.getBooking_info().getBooking_id());
                ApiClient.cancelBooking(context, RequestCodes.CANCEL_BOOKING, this, requestCancel, true);
            }
        }
        else if (from == AppConstants.expiredDialogCode) {
            // On the expired dialog, any option other than positive cancels the booking. Positive
            // allows the dialog again and rebooks with the same details.
            if (options != AppConstants.positiveOption) {
                CancelBookingRequest requestCancel = new CancelBookingRequest(sessionManager.getCustomerInfo().getCustomer_token(), bookingDetails.getBooking_info().getBooking_id());
                ApiClient.cancelBooking(context, RequestCodes.CANCEL_BOOKING, this, requestCancel, true);
            } else {
                expiredShown = true;
                createBooking();
            }
        }

    }

    /**
     * Cancels and nulls both loaders. Nulling is what lets fetchBookingStatus create a new loader
     * later. Called from onPause and from every terminal status.
     */
    private void cancelPendingRequests() {
        if (bookingInitializer != null) {
            bookingInitializer.cancel();
            bookingInitializer = null;
        }
        if (bookingStatusLoader != null) {
            bookingStatusLoader.cancel();
            bookingStatusLoader = null;
        }
    }

    /** Stops both loaders, so no poll of the cancelled booking reaches this screen again. */
    private void closeAssignment() {
        cancelPendingRequests();
    }

    /**
     * Stops loading, then opens the completed screen once for this fragment instance.
     */
    private void handleCompleted() {
        cancelPendingRequests();
        if (completedShown) {
            dismissDialogs();
            hideCancelButton();

            openCompletedScreen(bookingDetails);
            completedShown = false;
        }
    }
    /**
     * The cancel button is the action view of the options menu item, looked up through the
     * activity. When the menu has not been inflated or the item was removed, nothing happens.
     */
    private void showCancelButton() {
        View cancelView = getActivity().findViewById(R.id.action_cancel);
        if (cancelView != null) {
            cancelView.setClickable(true);
            cancelView.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.BounceIn).duration(500).playOn(cancelView);
        }
    }
    /**
     * The button stops taking taps at once, so it cannot be pressed during the fade. It is removed
     * from layout only when the fade ends.
     */
    private void hideCancelButton() {
        final View cancelView = getActivity().findViewById(R.id.action_cancel);
        if (cancelView != null) {
            cancelView.setClickable(false);
            YoYo.with(Techniques.FadeOut).duration(500).withListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    cancelView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            }).playOn(cancelView);
        }

    }

    /**
     * Stops loading and shows the expired dialog once. Its answer comes back under
     * expiredDialogCode: rebook or cancel.
     */
    private void handleExpired() {
        cancelPendingRequests();
        if (expiredShown) {
            dismissDialogs();


            expiredDialog = new Dialogokcanel(context, getString(R.string.expired),
                    getString(R.string.expiredDes),
                    getString(R.string.dialog_button_cancel),
                    getString(R.string.dialog_button_ok), AppConstants.expiredDialogCode, this);
            expiredDialog.show();
            expiredShown = false;
        }


    }

    /**
     * Stops loading and shows the no-bid dialog once. Its answer comes back under noBidDialogCode:
     * refresh or cancel.
     */
    private void handleNoBid() {
        cancelPendingRequests();
        if (noBidShown) {
            dismissDialogs();


            noBidDialog = new Dialogokcanel(context, getString(R.string.noonebid),
                    getString(R.string.noonebidDes),
                    getString(R.string.dialog_button_cancel),
                    getString(R.string.dialog_button_ok), AppConstants.noBidDialogCode, this);

            noBidDialog.show();
            noBidShown = false;

        }

    }

    /**
     * Must run after ButterKnife.bind, because it uses bound views. It sizes the scroll view, sets
     * the action bar, resets progress and builds a map/timeline pager through the child fragment
     * manager. Tabs get inflated text views, with the heavy font marking the selected tab and the
     * light font the others. Listeners and the destination list are set up last.
     */
    private void initViews() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        // The scroll view is half the screen height plus 150 pixels; a 1920-pixel-tall screen
        // gives 1110.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height/2+150);
        scrollView.setLayoutParams(layoutParams);
        AppUtils.setupActionBar(activity, getString(R.string.Assigment),
                true, false, true,
                false, null, 0);

        sessionManager = new SessionManager(context);
        destinations = new ArrayList<>();
        resetProgress();
        List<Fragment> fragmentList= new ArrayList<>();
        mapFragment = new AssignmentMapFragment();
        fragmentList.add(mapFragment);
        timelineFragment = new AssignmentTimelineFragment();
        fragmentList.add(timelineFragment);
        FragmentManager fragmentManager = getChildFragmentManager();
        tabTitles.add(this.context.getResources().getString(R.string.map));
        tabTitles.add(this.context.getResources().getString(R.string.TimeLine));
        pagerAdapter=new TabPagerAdapter(fragmentManager,fragmentList,tabTitles);
        pager_Map_Timeline.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(pager_Map_Timeline);
        // Each tab gets its own inflated title view. Only tab 0 starts in the heavy font because
        // it is the one selected below.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            LayoutInflater inflater=LayoutInflater.from(this.context);
            TextView txtTitle = (TextView) inflater.inflate(R.layout.custom_tab, null);
            txtTitle.setText(pagerAdapter.getPageTitle(i));
            if (i == 0) {
                txtTitle.setTypeface(AppUtils.loadHeavyFont(this.context));
            }
            tabLayout.getTabAt(i).setCustomView(txtTitle);
        }
        tabLayout.getTabAt(0).select();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null && (tab.getCustomView() instanceof TextView)) {
                    ((TextView) tab.getCustomView()).setTypeface(AppUtils.loadHeavyFont(context));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null && (tab.getCustomView() instanceof TextView)) {
                    ((TextView) tab.getCustomView()).setTypeface(AppUtils.loadLightFont(context));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (tab != null && (tab.getCustomView() instanceof TextView)) {
                    ((TextView) tab.getCustomView()).setTypeface(AppUtils.loadHeavyFont(context));
                }
            }
        });
        RelMobile.setOnClickListener(this);
        bonusButton.setOnClickListener(this);
        initDestinationList();
    }

    /**
     * Skipped while detached, since getString needs an attached fragment. Fills costs as a max/min
     * range after discount. The promotion row shows a dollar or percent minus depending on
     * discount_type; other types keep the current text, and no promotion hides the row. The
     * pick-up point is prepended as stop "A" ahead of the destinations. The information panel
     * slides in the first time it is shown.
     */
    private void updateBookingInformation(BookingInfoDetails bookingInformation) {
        if (bookingInformation != null && getActivity() != null) {

            tvCost.setText(AppUtils.formatPriceRange(context, bookingInformation.getMax_total_cost_after_discount(),
                    bookingInformation.getMin_total_cost_after_discount()));
            tvItemAndDistanceValue.setText(getString(R.string.dollar,
                    bookingInformation.getDistance_cost()));

            showAdditionalFees(bookingInformation.getAdditional_fee());
            if (bookingInformation.getPromotion_info() != null) {
                String strTitle= bookingInformation.getPromotion_info().getTitle();
                if(strTitle!=null && !strTitle.equals("")){
                    tvLabelPromo.setText(bookingInformation.getPromotion_info().getTitle());
                }
                // Only "SGD" and "percent" discount types change the value text.
                if (bookingInformation.getPromotion_info().getDiscount_type().equals("SGD")){
                    tvPromoValue.setText(getString(R.string.dollarMinus,bookingInformation.getPromotion_info().getDiscount()));
                } else  if (bookingInformation.getPromotion_info().getDiscount_type().equals("percent")){
                    tvPromoValue.setText(getString(R.string.percentMinus,bookingInformation.getPromotion_info().getDiscount()));
                }


            } else {

                tvLabelPromo.setVisibility(View.GONE);
                tvPromoValue.setVisibility(View.GONE);
            }
            Glide.with(context)
                    .load(bookingInformation.getParcel_photo_2x()).into(imgParcel);
            tvParcelType.setText(bookingInformation.getParcel_name());
            tvParcelTypeValue.setText(bookingInformation.getWeight_name());
            tvMoreInfo.setText(bookingInformation.getDescription());
            // A null image list hides the photo block. An empty list leaves the block as it was.
            if (bookingInformation.getParcel_image_list() != null) {
                if (bookingInformation.getParcel_image_list().size() > 0) {

                    String imageURL = bookingInformation.getParcel_image_list().get(0).getParcel_image();
                    RequestBuilder<Drawable> builder = Glide.with(context)
                            .load(imageURL)
                            .signature(new ObjectKey(Long.toString(System.currentTimeMillis())));

                    // When the image is ready, the view is made visible and made tappable to open
                    // a full popup. Returning false lets Glide still place the image into
                    // imgImageParcel.
                    builder.listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(
                                Drawable resource, Object model, Target<Drawable> target,
                                DataSource dataSource, boolean isFirstResource) {

                            imgImageParcel.setVisibility(View.VISIBLE);
                            imgImageParcel.setOnClickListener(v -> {
                                Dialog imagePopup = new DialogImage(context, imageURL);
                                imagePopup.setOnDismissListener(dialog -> {
                                    ((MainActivity) getActivity()).hideOverlay();
                                });
                                imagePopup.show();
                                ((MainActivity) getActivity()).showOverlay(false);

                            });
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model,
                                                  Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }
                    });
                    builder.into(imgImageParcel);
                }


            } else relImage.setVisibility(View.GONE);
            if (bookingInformation.isShow_fragile()) {
                circle_Fragile.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.radio_check));
            } else {
                circle_Fragile.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.radio_unchecked));
            }

            // The pick-up point is copied into a Destination so it can head the same stop list as
            // the drop-offs.
            Destination destination = new Destination();
            destination.setCharacter("A");
            destination.setDest_address_display_name(bookingInformation.getSrc_address_display_name());
            destination.setDest_address(bookingInformation.getSrc_address());
            destination.setDest_address_latitude(bookingInformation.getSrc_address_latitude());
            destination.setDest_address_longitude(bookingInformation.getSrc_address_longitude());
            destination.setDest_postal_code(bookingInformation.getSrc_postal_code());
            destination.setDest_bookmark_id(bookingInformation.getSrc_bookmark_id());
            destination.setReceiver_mobile(bookingInformation.getSrc_mobile());

            destination.setDest_venue(bookingInformation.getSrc_venue());
            destination.setDest_venue_latitude(bookingInformation.getSrc_venue_latitude());
            destination.setDest_venue_longitude(bookingInformation.getSrc_venue_longitude());
            destination.setInstruction_for_driver(bookingInformation.getPick_up_instructions());
            destination.setAttention_to(bookingInformation.getPick_up_from());
            destination.setNote(bookingInformation.getSrc_venue_note());

            // The list is cleared and refilled in place; it is the list initDestinationList handed
            // to the adapter. The adapter is told about the change only when the booking has a
            // destination list.
            destinations.clear();
            destinations.add(destination);

            if (bookingInformation.getDestination_list() != null) {
                destinations.addAll(bookingInformation.getDestination_list());
                String bookingType = bookingInformation.getType();
                // For return-trip bookings the adapter is asked to show zero for the last stop.
                boolean isReturnBooking = bookingType.equalsIgnoreCase(
                        AppConstants.returnTripType);
                destinationAdapter.setShowZeroForLast(isReturnBooking);
                destinationAdapter.notifyDataSetChanged();
            }
            Timber.d("updateBookingInformation");
            if (informationLayout.getVisibility() == View.INVISIBLE) {
                informationLayout.setVisibility(View.VISIBLE);
                YoYo.with(Techniques.SlideInUp).duration(1000).playOn(informationLayout);
            }
        }

    }

    /**
     * Fills the rows for fee codes "parcel_type", "peak_fee" and "bonus"; other codes are ignored.
     * A row whose text still equals the sample_fee string was not filled and is hidden. The bonus
     * row is shown with a bounce only when it was filled; otherwise the method falls through to
     * hide it. A null or empty list hides all three rows.
     */
    private void showAdditionalFees(List<AdditionalFeeEntity> additional_fee) {
        if (additional_fee != null && !additional_fee.isEmpty()) {
            for (AdditionalFeeEntity fee : additional_fee) {
                if (fee.getCode().equals("parcel_type")) {
                    tvLabelType.setText(fee.getDescription());
                    tvTypeValue.setText(AppUtils.formatPriceRange(context,
                            fee.getMax_amount(), fee.getMin_amount()));
                } else if (fee.getCode().equals("peak_fee")) {
                    tvLabelSurcharge.setText(fee.getDescription());
                    tvSurchargeValue
                            .setText(AppUtils.formatPriceRange(context,
                                    fee.getMax_amount(), fee.getMin_amount()));
                } else if (fee.getCode().equals("bonus")) {
                    tvBonusValue
                            .setText(AppUtils.formatPriceRange(context,
                                    fee.getMax_amount(), fee.getMin_amount()));
                }

            }
            Timber.d("fee : "+tvSurchargeValue.getText().toString());

            // The type row compares ignoring case, while the surcharge and bonus rows compare
            // exactly.
            if (tvTypeValue.getText().toString().equalsIgnoreCase(getString(R.string.sample_fee))) {
                tvLabelType.setVisibility(View.GONE);
                tvTypeValue.setVisibility(View.GONE);
            }
            if (tvSurchargeValue.getText().toString().equals(getString(R.string.sample_fee))) {
                tvLabelSurcharge.setVisibility(View.GONE);
                tvSurchargeValue.setVisibility(View.GONE);
            }
            if (!tvBonusValue.getText().toString().equals(getString(R.string.sample_fee))){
                tvBonusValue.setVisibility(View.VISIBLE);
                tvLabelBonus.setVisibility(View.VISIBLE);
                YoYo.with(Techniques.BounceIn).duration(1000).playOn(tvBonusValue);
                YoYo.with(Techniques.BounceIn).duration(1000).playOn(tvLabelBonus);
                return;
            }

        }else {
            tvLabelType.setVisibility(View.GONE);
            tvTypeValue.setVisibility(View.GONE);
            tvLabelSurcharge.setVisibility(View.GONE);
            tvSurchargeValue.setVisibility(View.GONE);
        }
        tvBonusValue.setVisibility(View.GONE);
        tvLabelBonus.setVisibility(View.GONE);

    }

    /**
     * Dismisses every status and bottom dialog this fragment holds, but not dialogOk. References
     * are not cleared, so a dialog that was already closed may be dismissed again.
     */
    public void dismissDialogs() {
        if (noBidDialog != null) {
            noBidDialog.dismiss();
        }

        if (expiredDialog != null) {
            expiredDialog.dismiss();
        }
        if (uncontactableFragment != null) {
            uncontactableFragment.dismiss();
        }
        if (callDriverDialog != null) {
            callDriverDialog.dismiss();
        }
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        if (bonusDialog != null) {
            bonusDialog.dismiss();
        }
        if (driverFoundDialog != null)
            driverFoundDialog.dismiss();
    }


    /**
     * Sets up the stop list with spacing and a vertical layout and binds a new adapter to a new
     * empty list. updateBookingInformation later fills that same list.
     */
    public void initDestinationList() {
        destinations = new ArrayList<>();
        SpacingItemDecoration spacingRecyler = new SpacingItemDecoration(context, R.dimen.item_offset3);
        ReyclerLocations.addItemDecoration(spacingRecyler);
        LinearLayoutManager linearManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        ReyclerLocations.setLayoutManager(linearManager);
        ReyclerLocations.setHasFixedSize(true);
        destinationAdapter = new SearchDestinationAdapter(context, destinations, parcelDetailsListener,
                AppConstants.assignmentListMode,
                false);
        ReyclerLocations.setAdapter(destinationAdapter);
    }


    /**
     * Marks step 1 done. Only when progress1 still holds 1, the value resetProgress sets, is the
     * first bar animated from 0 to 100 over one second; step 2 is then checked and the title
     * changed when the animation ends. Step 3 and the second bar are cleared either way.
     */
    public void showDeliveredProgress() {
        btn_arrange_delivery_step_01.setChecked(true);
        if (progress1.getProgress() == 1) {
            final ViewAnimations.ProgressBarAnimation anim =
                    new ViewAnimations.ProgressBarAnimation(progress1, 0, 100);
            anim.setDuration(1000);
            progress1.startAnimation(anim);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    btn_arrange_delivery_step_02.setChecked(true);
                    AppUtils.setupActionBar(activity, getString(R.string.action_bar_deliver_in_process),
                            true, false, true,
                            false, null, 0);

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        btn_arrange_delivery_step_03.setChecked(false);
        progress2.setProgress(0);

    }

    /**
     * When progress1 still holds 1, both bars run in sequence: the first from 0 to 100, then the
     * second from 0 to 50, with the "delivering" title. When step 2 is already checked, for
     * example after showDeliveredProgress ran, only the second bar runs, and only while it is
     * still at 0.
     */
    public void showDeliveringProgress() {
        btn_arrange_delivery_step_01.setChecked(true);
        if (progress1.getProgress() == 1) {
            final ViewAnimations.ProgressBarAnimation anim =
                    new ViewAnimations.ProgressBarAnimation(progress1, 0, 100);
            anim.setDuration(1000);
            progress1.startAnimation(anim);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    btn_arrange_delivery_step_02.setChecked(true);
                    if (progress2.getProgress() == 0) {
                        final ViewAnimations.ProgressBarAnimation anim_ =
                                new ViewAnimations.ProgressBarAnimation(progress2, 0, 50);
                        anim_.setDuration(1000);
                        progress2.startAnimation(anim_);
                        AppUtils.setupActionBar(activity, getString(R.string.action_bar_delivering),
                                true, false, true,
                                false, null, 0);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

        } else if (btn_arrange_delivery_step_02.isChecked()) {
            if (progress2.getProgress() == 0) {
                final ViewAnimations.ProgressBarAnimation anim_ =
                        new ViewAnimations.ProgressBarAnimation(progress2, 0, 50);
                anim_.setDuration(1000);
                progress2.startAnimation(anim_);
                AppUtils.setupActionBar(activity, getString(R.string.action_bar_delivering),
                        true, false, true,
                        false, null, 0);
            }
        }
        btn_arrange_delivery_step_03.setChecked(false);
    }

    /**
     * Sets progress1 to 1 rather than 0. Both progress methods test for this value to decide
     * whether the first bar is still to be animated.
     */
    public void resetProgress() {
        progress1.setProgress(1);
        btn_arrange_delivery_step_01.setChecked(false);
        btn_arrange_delivery_step_02.setChecked(false);
        btn_arrange_delivery_step_03.setChecked(false);
        progress2.setProgress(0);
    }

    /**
     * Older attach callback. Each listener is taken only if the activity implements it; any the
     * activity lacks stays null.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            if (activity instanceof MapLifecycleListener)
                callbackListener = (MapLifecycleListener) activity;
            if (activity instanceof TimelineListener)
                timelineUpdater = (TimelineListener) activity;
            if (activity instanceof MapListener)
                mapUpdater = (MapListener) activity;
            if (activity instanceof Identifiable) {
                Identifiable identifiable = (Identifiable) activity;
            }
        } catch (ClassCastException e) {
            throw new ClassCastException(this.activity.toString()
                    + " must implement TextClicked");
        }
    }

    /**
     * Current attach callback with the same checks. Listener fields the context does not implement
     * keep their previous value.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            if (context instanceof MapLifecycleListener)
                callbackListener = (MapLifecycleListener) context;
            if (context instanceof TimelineListener)
                timelineUpdater = (TimelineListener) context;
            if (context instanceof MapListener)
                mapUpdater = (MapListener) context;
            if (context instanceof Identifiable) {
                Identifiable identifiable = (Identifiable) context;
            }
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement TextClicked");
        }
    }

    /**
     * The mobile row opens the call-driver sheet for the stored driver. The bonus button offers
     * fixed options of 1 to 20 dollars and fades in the overlay that the bonus-dialog result fades
     * out again.
     */
    @Override
    public void onClick(View v) {
        if (v == RelMobile) {
            callDriverDialog = new DialogBottomCallDriver(context, AppConstants.callDriverDialogCode, this, driverInfo);
            callDriverDialog.show();

        } else if (v == bonusButton) {
            bonusOptions = new ArrayList<>();
            for (int i = 1; i <= 20; i++) {

                // The loop index becomes a double, so 3 is stored and labelled as 3.0.
                double value = Double.parseDouble(Integer.toString(i));
                String bonusLabel = getString(R.string.dollar, value);
                KeyStringValueDouble object = new KeyStringValueDouble(bonusLabel, value);
                bonusOptions.add(object);
            }
            bonusDialog = new DialogBottomChooseBonus(getActivity(), AppConstants.chooseBonusDialogCode, this, bonusOptions);
            bonusDialog.show();
            YoYo.with(Techniques.FadeIn).duration(AppConstants.shortAnimationDurationMs).playOn(RelTrans);
            RelTrans.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Routes a server reply by request code. Each successful branch returns early. Every failure,
     * including a body that does not parse, sets dialogOk, and one shared show at the end displays
     * it.
     */
    @Override
    public void onStatusChangedDetailed(String response_message, int request_code, int status_code) {
        // handlePending runs before the result is checked, because choosing a bonus called
        // hideSearching; the searching state returns whether or not the bonus was accepted. On
        // success the button is disabled, so only one bonus can be added from this screen.
        if (request_code == RequestCodes.ADD_BONUS) {
            addBonusResult = new GsonBuilder().create().fromJson(response_message, AddBonus.class);
            handlePending();
            AddBonus bonus = addBonusResult;
            if (bonus != null) {
                if (bonus.getErrorCode() == 0) {
                    updateBookingInformation(addBonusResult.getBooking_info());
                    tvAddBonus.setText(getString(R.string.bonus_added_lb));
                    Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
                    tvAddBonus.setTypeface(typeface, Typeface.ITALIC);
                    bonusButton.setEnabled(false);
                    return;
                }
                dialogOk = new DialogOK(context, "", addBonusResult.getMessage(),
                        AppConstants.errorDialogCode, this);
            } else {
                dialogOk = new DialogOK(context, "", context.getString(R.string.error_unExpected),
                        AppConstants.errorDialogCode, this);
            }
        } else if (request_code != RequestCodes.CANCEL_BOOKING) {
            // A successful refresh reloads the booking through initBooking and also updates the
            // views at once from the refresh reply.
            if (request_code == RequestCodes.REFRESH_BOOKING) {
                Booking_Details details = new GsonBuilder().create().fromJson(response_message, Booking_Details.class);
                if (details == null) {
                    dialogOk = new DialogOK(context, "", context.getString(R.string.error_unExpected),
                            AppConstants.errorDialogCode, this);
                } else {
                    Timber.d("refresh booking : booking detail " + details.toString());
                    if (details.getErrorCode() == 0) {
                        BookingInfoDetails bookingInfo = details.getBooking_info();
                        initBooking(context, bookingInfo.getBooking_id());
                        updateBookingInformation(bookingInfo);
                        return;
                    }
                    dialogOk = new DialogOK(context, "", details.getMessage(), AppConstants.errorDialogCode, this);
                }
            } else {
                // A rebooked express or scheduled booking is handled here; other codes return
                // without showing any dialog.
                if (request_code != RequestCodes.CREATE_EXPRESS_BOOKING && request_code != RequestCodes.CREATE_SCHEDULED_BOOKING) {
                    return;
                }
                // A successful rebook switches this screen to the new booking's id. All error
                // codes, including 408, 1, 402 and 409, show the server message in the same kind
                // of dialog.
                CreateBooking booking = new GsonBuilder().create().fromJson(response_message, CreateBooking.class);
                if (booking == null) {
                    dialogOk = new DialogOK(context, "", context.getString(R.string.error_unExpected),
                            AppConstants.errorDialogCode, this);
                } else {
                    Timber.d("CREATE BOOKING : Express " + booking.toString());
                    if (booking.getErrorCode() == 0) {
                        initBooking(context, booking.getBooking_info().getBooking_id());
                        updateBookingInformation(booking.getBooking_info());
                        return;
                    }
                    if (booking.getErrorCode() == 408) {
                        dialogOk = new DialogOK(context, "", booking.getMessage(), AppConstants.errorDialogCode, this);
                    } else if (booking.getErrorCode() == 1) {
                        dialogOk = new DialogOK(context, "", booking.getMessage(), AppConstants.errorDialogCode, this);
                    } else if (booking.getErrorCode() == 402 || booking.getErrorCode() == 409) {
                        dialogOk = new DialogOK(context, "", booking.getMessage(), AppConstants.errorDialogCode, this);
                    } else {
                        dialogOk = new DialogOK(context, "", booking.getMessage(), AppConstants.errorDialogCode, this);
                    }
                }
            }
        } else {
            // On a successful cancel, the session is marked as not holding a fresh booking. The
            // screen then moves on, and both loaders stop so no later result acts on the cancelled
            // booking.
            cancelBookingResult = new GsonBuilder().create().fromJson(response_message, CancelBooking.class);
            if (cancelBookingResult != null) {
                Timber.d("API_CANCEL_BOOK : Cancelbooking " + cancelBookingResult.toString());
                if (cancelBookingResult.getErrorCode() == 0) {
                    sessionManager.setFreshBooking(false);
                    // a cancel code means a cancellation fee applies, which is shown on its own screen
                    if (!cancelBookingResult.getBooking_info().getCancel_code().equals("")) {
                        openCancelFragment(cancelBookingResult);
                    } else {
                        openBookADelivery();
                    }
                    closeAssignment();
                    return;
                }
                dialogOk = new DialogOK(context, "", cancelBookingResult.getMessage(),
                        AppConstants.errorDialogCode, this);
            } else {
                dialogOk = new DialogOK(context, "", context.getString(R.string.error_unExpected),
                        AppConstants.errorDialogCode, this);
            }
        }
        dialogOk.show();
    }

    /**
     * The cancel item's action view opens a confirm dialog only once a booking has loaded. When a
     * cancellation fee applies its amount is shown in the message. The title uses the stored
     * booking code. The answer returns under cancelBookingDialogCode, and the dialog is kept in
     * confirmDialog so dismissDialogs can close it.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.fav_assignment_cancel, menu);

        MenuItem cancelItem = menu.findItem(R.id.action_cancel);
        View actionView = cancelItem.getActionView();
        actionView.setOnClickListener(v -> {
            if (bookingDetails != null && bookingDetails.getBooking_info() != null) {
                Dialogokcanel cancelDialog;

                if (bookingDetails.getBooking_info().getCancellation_fee() != 0) {
                    double fee = bookingDetails.getBooking_info().getCancellation_fee();
                    cancelDialog = new Dialogokcanel(context, getString(R.string.cancelling, bookingCode),
                            getString(R.string.sure50, fee),
                            getString(R.string.dialog_button_No),
                            getString(R.string.dialog_button_yes), AppConstants.cancelBookingDialogCode, this);

                } else {
                    cancelDialog = new Dialogokcanel(context, getString(R.string.cancelling, bookingCode),
                            getString(R.string.sure),
                            getString(R.string.dialog_button_No),
                            getString(R.string.dialog_button_yes), AppConstants.cancelBookingDialogCode, this);

                }
                confirmDialog = cancelDialog;
                confirmDialog.show();
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * First creation inflates, binds and initialises the views. Later calls return the cached view
     * after detaching it from its old parent, because a view can have only one parent. The Back
     * key handler is attached only on this reuse path and routes Back to goBack.
     */
    @SuppressWarnings("deprecation")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        activity = getActivity();
        setActivity(getActivity());
        parcelDetailsListener = this;
        if (fragmentView == null) {
            fragmentView = inflater.inflate(R.layout.fragment_assignment_step1, null);
            ButterKnife.bind(this, fragmentView);
            initViews();
            showMessage("GOOGLE");
            setHasOptionsMenu(true);
        } else {
            if (fragmentView.getParent() != null)
                ((ViewGroup) fragmentView.getParent()).removeView(fragmentView);
            setHasOptionsMenu(true);
            fragmentView.setFocusableInTouchMode(true);
            fragmentView.requestFocus();
            fragmentView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        goBack();
                        return true;
                    }
                    return false;
                }
            });
        }
        return fragmentView;


    }

    /**
     * Drops the map listener so the destroyed fragment does not keep the activity's callback.
     */
    @Override
    public void onDestroy() {
        callbackListener = null;
        super.onDestroy();
    }

    /**
     * Clearing disposables drops any image encoding still running, so no booking is sent from it
     * after the view is gone. The main activity is then told the assignment screen has closed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        disposables.clear();
        Timber.d("onbackPressed");

        if (activity instanceof MainActivity) ((MainActivity) activity).onAssignmentClosed();

    }

    /**
     * Loading stops while the screen is hidden. onResume starts it again.
     */
    @Override
    public void onPause() {
        cancelPendingRequests();
        super.onPause();
    }

    /**
     * The cancel item is removed once the booking is delivering or completed. Before any load the
     * status is an empty string and the item stays.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        if (bookingStatus.equals("delivering")
                || bookingStatus.equals("completed")) {
            menu.removeItem(R.id.action_cancel);
        }
        super.onPrepareOptionsMenu(menu);

    }

    /**
     * Every resume reloads the booking, and with it the status handling.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadBookingFromArguments();
    }


    /**
     * Marks the assignment active in the main activity, closes any progress dialog and shows the
     * searching state on the map. It is called for pending bookings and after every add-bonus
     * reply.
     */
    private void handlePending() {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).assignmentActive = true;
        }
        if (AppUtils.isProgressDialogShowing(context))
            AppUtils.dismissProgressDialog(context);

        callbackListener.showSearching(mapFragment);


    }

    /**
     * Marks the assignment active and removes the searching state from the map when a listener is
     * attached.
     */
    private void hideSearching() {
        Timber.d("hide SearchingDisable");
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).assignmentActive = true;
        }

        if (callbackListener != null) {
            callbackListener.hideSearching(mapFragment);
        }
    }

    /**
     * Stops the initializer and hands status updates to the status loader, which is created only
     * if none exists. bookingDetails must already be loaded.
     */
    private void refreshBookingStatus() {
        if (bookingInitializer != null) bookingInitializer.cancel();

        String bookingId = bookingDetails.getBooking_info().getBooking_id();

        fetchBookingStatus(context, bookingId);

    }

}
