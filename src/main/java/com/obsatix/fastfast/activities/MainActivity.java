/*
 * Runs the main screen: drawer entries open fragments into content_frame, and each menu id keeps
 * its own Stack in fragmentStacks, so a section reuses the instance it already holds for a tag.
 * Booking screens share one order form in requestParams, which the build methods turn into API
 * requests. Dialogs report to onSelectionChanged as a dialog id plus a choice code. API replies
 * reach onStatusChangedDetailed by request code and update the drawer badge or the signed-in
 * header. onCreate builds the drawer and stacks, starts a Firebase version listener, and wires
 * Facebook login and a notification receiver. Permission, camera, gallery and crop results end at
 * the listener held in imageCallback.
 */
package com.obsatix.fastfast.activities;

import android.Manifest;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.adapters.SideMenuRecyclerAdapter;
import com.obsatix.fastfast.api.ApiClient;
import com.obsatix.fastfast.callbacks.Identifiable;
import com.obsatix.fastfast.callbacks.MapListener;
import com.obsatix.fastfast.callbacks.MapLifecycleListener;
import com.obsatix.fastfast.callbacks.SelectionListener;
import com.obsatix.fastfast.callbacks.StatusListener;
import com.obsatix.fastfast.callbacks.Tagged;
import com.obsatix.fastfast.callbacks.TimelineListener;
import com.obsatix.fastfast.callbacks.WindowFocusCallback;
import com.obsatix.fastfast.data.BookingInitializer;
import com.obsatix.fastfast.data.BookingStatusLoader;
import com.obsatix.fastfast.data.BookmarkLoader;
import com.obsatix.fastfast.data.NearbyPlacesLoader;
import com.obsatix.fastfast.data.FavouriteDriverLoader;
import com.obsatix.fastfast.data.MasterDataLoader;
import com.obsatix.fastfast.data.ProfileRepository;
import com.obsatix.fastfast.data.RecentPlacesLoader;
import com.obsatix.fastfast.data.ContactsRepository;
import com.obsatix.fastfast.data.DeviceInfo;
import com.obsatix.fastfast.data.SessionManager;
import com.obsatix.fastfast.database.AppExecutors;
import com.obsatix.fastfast.database.FastFastCustomerDatabase;
import com.obsatix.fastfast.dialogs.DialogBottomLogIn;
import com.obsatix.fastfast.dialogs.DialogBottomOTP;
import com.obsatix.fastfast.dialogs.DialogBottomReigster;
import com.obsatix.fastfast.dialogs.DialogBottomSplash;
import com.obsatix.fastfast.dialogs.DialogOK;
import com.obsatix.fastfast.dialogs.Dialogokcanel;
import com.obsatix.fastfast.entitties.APIentities.Booking_Details;
import com.obsatix.fastfast.entitties.APIentities.CheckCalculationCost;
import com.obsatix.fastfast.entitties.APIentities.GetActiveBookings;
import com.obsatix.fastfast.entitties.APIentities.RegisterEmailInfo;
import com.obsatix.fastfast.entitties.AppVersionEntity;
import com.obsatix.fastfast.entitties.CustomNotifications;
import com.obsatix.fastfast.entitties.CustomerInfoEntity;
import com.obsatix.fastfast.entitties.HeaderItem;
import com.obsatix.fastfast.entitties.MasterData;
import com.obsatix.fastfast.entitties.SideMenuItem;
import com.obsatix.fastfast.entitties.VersionCheckEntity;
import com.obsatix.fastfast.entitties.requiredEntities.Step1Data;
import com.obsatix.fastfast.fragments.aboutus.AboutUsFragment;
import com.obsatix.fastfast.fragments.assignment.AssignmentMapFragment;
import com.obsatix.fastfast.fragments.assignment.AssignmentTimelineFragment;
import com.obsatix.fastfast.fragments.favourites.MainFavouriteFragment;
import com.obsatix.fastfast.fragments.help.HelpFragment;
import com.obsatix.fastfast.fragments.history.HistoryFragment;
import com.obsatix.fastfast.fragments.myprofile.MyProfileFragment;
import com.obsatix.fastfast.fragments.placeorder.LocationChooseDialogFragment;
import com.obsatix.fastfast.fragments.placeorder.Step1PlaceOrderFragment;
import com.obsatix.fastfast.fragments.placeorder.Step2AssignFragment;
import com.obsatix.fastfast.fragments.status.StatusFragment;
import com.obsatix.fastfast.drawer.NavDrawerToggle;
import com.obsatix.fastfast.network.request.CostCalculationRequest;
import com.obsatix.fastfast.network.request.CreateBookingRequest;
import com.obsatix.fastfast.network.request.FacebookRegistrationRequest;
import com.obsatix.fastfast.utlities.AppConstants;
import com.obsatix.fastfast.utlities.AppUtils;
import com.obsatix.fastfast.utlities.AssignmentFragmentFactory;
import com.obsatix.fastfast.utlities.ParamKeys;
import com.obsatix.fastfast.utlities.RequestCodes;
import com.obsatix.fastfast.views.CustomTextView;
import com.obsatix.fastfast.views.FileUriConstants;
import com.obsatix.fastfast.views.simplecropimage.CropImage;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.facebook.stetho.Stetho;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.GsonBuilder;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import timber.log.Timber;

import org.json.JSONObject;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Serves as its own SelectionListener and StatusListener: initializeScreen points mainListener and
 * apiCallback at this activity, so choices made in the dialogs it opens and replies to the
 * requests it sends all come back to onSelectionChanged and onStatusChangedDetailed.
 */
public class MainActivity extends SelectionCallbackActivity implements MapLifecycleListener,
    TimelineListener, MapListener, Tagged, Identifiable, View.OnClickListener, SideMenuRecyclerAdapter.ItemClickListener, SideMenuRecyclerAdapter.LoginClickListener {

    /**
     * Starts true; onAssignmentClosed is the only code here that changes it, setting it to false.
     */
    public boolean assignmentActive = true;
    private androidx.fragment.app.FragmentManager fragmentManager;
    /**
     * Scratch slot for navigation: replaceFragment and showFragment reset it to null, then set it
     * to an already stacked fragment with the requested tag; null afterwards means a new instance
     * was placed and pushed.
     */
    private Fragment currentFragment;
    /**
     * mainListener is this activity and is handed to the disabled-menu dialog; imageCallback is
     * whichever listener last asked for camera, gallery or call access, and it receives the
     * cropped image path in onActivityResult.
     */
    private SelectionListener mainListener, imageCallback;
    /**
     * Passed to both ApiClient calls so replies land in onStatusChangedDetailed; it stays null
     * when initializeScreen takes the emergency branch, because that branch ends before assigning
     * it.
     */
    private StatusListener apiCallback;
    /**
     * Created in onCreate and registered with btnInn; onActivityResult forwards the Facebook login
     * request code to it so the login callback set up in onCreate runs.
     */
    private CallbackManager callbackManager;
    /**
     * Facebook login button; the login and register dialog branches of onSelectionChanged click it
     * programmatically when they report choice code 500.
     */
    LoginButton btnInn;
    private GetActiveBookings activeBookings;
    private SessionManager sessionManager;
    private RegisterEmailInfo registerEmailInfo;
    private Booking_Details bookingDetails;
    private DeviceInfo deviceInfo;
    private DialogOK dialogOk;
    private Dialogokcanel dialogOkCancel;
    private FastFastCustomerDatabase customerDatabase;
    private NavDrawerToggle drawerToggle;
    private SideMenuRecyclerAdapter menuAdapter;
    /**
     * List backing the drawer adapter. Position 0 is the header in both layouts; in the signed-in
     * layout position 2 is delivery status and position 5 is my profile, and
     * onStatusChangedDetailed, onCreateOptionsMenu and reloadSession replace items at those
     * indexes.
     */
    private ArrayList<SideMenuItem> menuItems;
    /**
     * Header state (customer name, guest description and login button visibility); after every
     * change it is copied into the item at position 0 so the adapter redraws it.
     */
    private HeaderItem headerItem;
    /**
     * Cost result stored by booking screens through setCalculationCost; resetBookingState sets it
     * back to null.
     */
    private CheckCalculationCost calculationCost;

    protected ImageButton ibtnBack;
    protected DrawerLayout mDrawerLayout;
    protected RecyclerView rvLeftDrawer;
    /**
     * Container whose id every fragment transaction targets; showFragment also rewrites its top
     * margin per tag.
     */
    protected RelativeLayout content_frame;
    protected ImageButton btn_arrange_delivery_step_01;
    protected ImageButton btn_arrange_delivery_step_02;
    protected ImageButton btn_arrange_delivery_step_03;
    /**
     * Overlay layer that showOverlay brings to the front and fades in, and hideOverlay fades out.
     */
    protected RelativeLayout RelTrans;
    protected RelativeLayout RelTop;
    protected CustomTextView tvHeader;
    protected RelativeLayout RelInnBack;
    /**
     * Row holding the three step buttons; replaceFragment and the favourites and default cases of
     * showFragment hide it, and showStepOne, showStepTwo and showStepThree show it again.
     */
    protected LinearLayout RelRadio;
    private DialogOK alertDialog;
    private LinearLayoutManager layoutManager;
    /**
     * Key of the fragmentStacks entry in use. createFragmentForMenu sets it, rebuildSideMenu
     * resets it to 1, and replaceFragment, showFragment, popFragment and clearCurrentStack all act
     * on the stack it selects.
     */
    private int currentMenuId = 1;
    /**
     * Tag chosen by createFragmentForMenu; openFragment reads it after that call and passes it on
     * as the transaction tag.
     */
    private String currentTag;
    /**
     * Shared order form keyed by API field names. Booking fragments write through
     * getRequestParams, the Facebook registration reply stores customer_token, and the three build
     * methods read it back; a key never written comes back as null. clearRequestParams empties it.
     */
    private Map<String, String> requestParams = new HashMap<>();
    private Dialog loginDialog;
    private DialogBottomSplash splashDialog;
    private DialogBottomReigster registerDialog;
    private DialogBottomOTP otpDialog;
    /**
     * Kept so the number can be dialed from onRequestPermissionsResult once CALL_PHONE is granted.
     */
    private String phoneNumber;
    /**
     * Caller's id, handed back in the pos argument when the cropped image is delivered to
     * imageCallback.
     */
    private int requestId;
    private FirebaseDatabase firebaseDatabase;
    private DatabaseReference databaseRef;
    /**
     * Held so removeVersionListener can detach the same instance in onDestroy.
     */
    private ValueEventListener versionListener;
    /**
     * One file reused for the camera output, the gallery copy and the crop input;
     * createTempPhotoFile only assigns it while external storage is mounted.
     */
    private File tempPhotoFile;
    private Dialogokcanel alertCancelDialog;
    /**
     * Set by applyAppVersion; the appUpdateDialogId and downloadDialogId branches read its
     * download URL.
     */
    private AppVersionEntity.AndroidEntity androidVersion;
    private Dialogokcanel optionalUpdateDialog;
    private DialogOK updateDialog;
    private ContactsRepository contactsRepository;
    /**
     * Holds the contacts subscription so onDestroy can dispose it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private DialogOK messageDialog;
    /**
     * One Stack per menu id, created in initFragmentStacks for ids 1 through 8 and 10; the top of
     * the stack for currentMenuId is what getCurrentFragment reports as the visible screen.
     */
    private HashMap<Integer, Stack<Fragment>> fragmentStacks;
    /**
     * Returns the top of the current section's stack, or null when that stack is empty or no stack
     * exists for currentMenuId.
     */
    public Fragment getCurrentFragment() {
        Stack<Fragment> fragmentStack = fragmentStacks.get(currentMenuId);
        if (fragmentStack != null && fragmentStack.size() > 0) {
            return fragmentStack.lastElement();
        }
        return null;
    }
    public MasterData masterData;
    /**
     * Copied from the BACKGROUND extra of the latest notification broadcast or launch intent, then
     * passed to AssignmentFragmentFactory.
     */
    private boolean isBackground;

    /**
     * Count of active bookings from the last reply; it feeds the delivery status drawer item and
     * the toolbar badge, which onPrepareOptionsMenu hides at 0.
     */
    public int unreadNotificationCount = 0;

    /**
     * Parses two fixed HH:mm times, logs the hours and minutes between them and returns an empty
     * string, so the log line in onCreate shows only its prefix.
     */
    private String logCurrentDate() {
        try {
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            Date date1 = format.parse("07:00");
            Date date2 = format.parse("15:00");

            // Both times parse onto the same base date, so the gap is 15:00 minus 07:00 =
            // 28,800,000 ms and the negative-gap branch below is not taken for these inputs.
            long difference = date2.getTime() - date1.getTime();
            if(difference < 0)
            {
                Date dateMax = format.parse("07:00");
                Date dateMin = format.parse("15:00");
                difference = (dateMax.getTime() - date1.getTime()) + (date2.getTime() - dateMin.getTime());
            }
            // Splits the gap into whole days, hours and minutes: 28,800,000 ms gives 0 days,
            // 28,800,000 / 3,600,000 = 8 hours and 0 minutes. The day constant 86,400,000 still
            // fits in an int.
            int days = (int) (difference / (1000*60*60*24));
            int hours = (int) ((difference - (1000*60*60*24*days)) / (1000*60*60));
            int mins = (int) (difference - (1000*60*60*24*days) - (1000*60*60*hours)) / (1000*60);

            Timber.d("Hours: "+hours+", Mins: "+mins);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        return "";
    }

    /**
     * Reads the payload under the key "notification" from the DISPLAY_NOTIFICATION broadcast
     * registered in onCreate and unregistered in onDestroy.
     */
    private final BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            CustomNotifications notificationData = (CustomNotifications) extras.getSerializable("notification");
            // Stored before handleNotification runs, since that method passes isBackground to the
            // fragment factory.
            isBackground = extras.getBoolean("BACKGROUND");
            if (notificationData != null) {
                handleNotification(notificationData);
            }
        }
    };

    /**
     * Refills menuItems for the current login state and resets currentMenuId to 1; it does not
     * notify the adapter, so each caller calls notifyDataSetChanged afterwards. Signed in gives
     * ids 0, 1, 2, 3, 4, 5, 7, 8 and 9 (header through footer); guests get only header, place
     * order, help, about and footer.
     */
    private void rebuildSideMenu()
    {


        menuItems.clear();
        // Resetting to 1 points navigation at place order, which both layouts contain.
        currentMenuId = 1;

        if (sessionManager.isLoggedIn()) {

            menuItems.add(new SideMenuItem(0, getString(R.string.side_nav_header), 0, 0, 0, false, false, headerItem));
            menuItems.add(new SideMenuItem(1, getString(R.string.side_nav_place_order), R.drawable.side_navi_placeorder, 1, 0, true, true, null));
            // Carries the current unreadNotificationCount, so a rebuild keeps the badge from the
            // last active-bookings reply.
            menuItems.add(new SideMenuItem(2, getString(R.string.side_nav_delivery_status), R.drawable.oval, 1, unreadNotificationCount, true, false, null));
            menuItems.add(new SideMenuItem(3, getString(R.string.side_nav_favourites), R.drawable.side_navi_favourite, 1, 0, true, false, null));
            menuItems.add(new SideMenuItem(4, getString(R.string.side_nav_history), R.drawable.side_nvai_history, 1, 0, true, false, null));
            menuItems.add(new SideMenuItem(5, getString(R.string.side_nav_my_profile), R.drawable.side_navi_profile, 1, 0, true, false, null));
            menuItems.add(new SideMenuItem(7, getString(R.string.side_nav_help), R.drawable.side_navi_help, 1, 0, true, false, null));
            menuItems.add(new SideMenuItem(8, getString(R.string.side_nav_about), R.drawable.side_navi_fastfastaboutus, 1, 0, true, false, null));
            menuItems.add(new SideMenuItem(9, getString(R.string.side_nav_footer), 0, 2, 0, true, false, null));

        } else {

            menuItems.add(new SideMenuItem(0, getString(R.string.side_nav_header), 0, 0, 0, false, false, headerItem));
            menuItems.add(new SideMenuItem(1, getString(R.string.side_nav_place_order), R.drawable.side_navi_placeorder, 1, 0, true, true, null));
            menuItems.add(new SideMenuItem(7, getString(R.string.side_nav_help), R.drawable.side_navi_help, 1, 0, true, false, null));
            menuItems.add(new SideMenuItem(8, getString(R.string.side_nav_about), R.drawable.side_navi_fastfastaboutus, 1, 0, true, false, null));
            menuItems.add(new SideMenuItem(9, getString(R.string.side_nav_footer), 0, 2, 0, true, false, null));

        }

    }

    /**
     * Fetches friends on an io thread and observes on the main thread; the subscriber only logs
     * the count.
     */
    private void loadContacts() {
        disposables.add(contactsRepository.getFriends()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(e -> {
                    // Any error becomes an empty list, so the subscriber still runs and logs 0
                    // rather than the stream ending in an error.
                    return new ArrayList<>();
                })
                .subscribe(friends -> {
                    if (friends != null) {
                        Timber.d("Contacts: "+friends.size());
                    }
                }));
    }

    /**
     * Detaches the Firebase listener so a later data change no longer opens the maintenance screen
     * or update dialogs; both fields are null-checked.
     */
    private void removeVersionListener() {
        if (databaseRef != null && versionListener != null) {
            databaseRef.removeEventListener(versionListener);
        }
    }

    /**
     * Opens CropImage on tempPhotoFile with a 1:1 aspect ratio and scaling on; tempPhotoFile must
     * be non-null here.
     */
    private void launchImageCrop() {
        Intent cropIntent = new Intent(this, CropImage.class);
        cropIntent.putExtra("image-path", tempPhotoFile.getPath());
        cropIntent.putExtra("scale", true);
        cropIntent.putExtra("aspectX", 1);
        cropIntent.putExtra("aspectY", 1);
        // Request code 3 is matched in onActivityResult, which hands the file path to
        // imageCallback.
        startActivityForResult(cropIntent, 3);
    }

    /**
     * Order matters: sessionManager, deviceInfo, menuItems and headerItem must exist before
     * rebuildSideMenu fills the list, setupDrawer wraps that list in the adapter, and
     * initFragmentStacks stores fragmentManager before openFragment runs a transaction.
     */
    private void initializeScreen(Bundle savedInstanceState) {

        AppUtils.applyTransparentStatusBar(this);

        AppUtils.setupActionBar(this, "Main", true, false, true, false, null, 0);
        sessionManager = new SessionManager(this);
        // Clears the stored splash flag on every creation of this screen.
        sessionManager.setSplashShown(false);

        deviceInfo = new DeviceInfo(this);
        menuItems = new ArrayList<>();

        btn_arrange_delivery_step_01.setOnClickListener(this);
        btn_arrange_delivery_step_02.setOnClickListener(this);
        btn_arrange_delivery_step_03.setOnClickListener(this);

        customerDatabase = FastFastCustomerDatabase.getDatabase(this);

        headerItem = new HeaderItem(getString(R.string.label_Guest), getString(R.string.label_guest_description), 0, 0);

        // In emergency mode the activity finishes and hands over to EmergencyActivity, skipping
        // the listeners, drawer and stacks set up below.
        if (sessionManager.isEmergencyMode()) {
            finish();
            Intent intent = new Intent(this, EmergencyActivity.class);
            startActivity(intent);
        } else {
            mainListener = this;
            apiCallback = this;

            new Handler();
            rebuildSideMenu();
            setupDrawer();
            initFragmentStacks();
            menuAdapter.notifyDataSetChanged();

            // A null bundle means a fresh start; on recreation the fragment manager restores its
            // own fragments, so place order is opened only the first time.
            if (savedInstanceState == null) {
                openFragment(1);
            }
        }

    }

    /**
     * Builds an assignment fragment from the notification payload; if the factory returns one, it
     * is shown under tag FRAGMENT_ASSIGNMENT_STEP1, which getMenuIdForTag maps to place order for
     * highlighting. Payloads without data are ignored entirely.
     */
    private void handleNotification(CustomNotifications notificationData) {
        Fragment fragment = null;


        if (notificationData.getData() != null) {

            Timber.d("In handleNotification. backgroundBool: " + isBackground + "body " + notificationData.getData().toString());


            fragment = AssignmentFragmentFactory.create(notificationData, isBackground, this);



            if (fragment != null) {
                replaceFragment(10, fragment, "FRAGMENT_ASSIGNMENT_STEP1", 0, true, true);
            }

            // Runs whether or not a fragment was produced, so the drawer and toolbar badges pick
            // up the booking change.
            fetchActiveBookings();

        }
    }

    /**
     * Asks the Graph API for the signed-in user's profile. When the response carries a JSON
     * object, the name, email, access token and device id are posted as a Facebook registration,
     * whose reply arrives in onStatusChangedDetailed under RequestCodes.facebookRegistration. A
     * null object, as on a failed request, ends the flow silently.
     */
    private void registerWithFacebook(AccessToken accessToken) {


        GraphRequest request = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {

                if (object != null) {
                    // optString yields an empty string for a missing field, so a profile without
                    // an email still posts a request.
                    FacebookRegistrationRequest facebookRegistrationRequest = new FacebookRegistrationRequest(
                            object.optString("name"),
                            object.optString("email"),
                            accessToken.getToken(),
                            deviceInfo.getDeviceId(),
                            "Android"
                    );

                    ApiClient.registerFacebook(MainActivity.this,
                            RequestCodes.facebookRegistration,
                            apiCallback,
                            facebookRegistrationRequest, true);
                }


            }
        });


        Bundle parameters = new Bundle();
        // The field list asks for more than onCompleted reads; only name and email are used.
        parameters.putString("fields", "id,name,first_name, last_name, email,link");
        request.setParameters(parameters);
        request.executeAsync();


    }

    /**
     * Maps a menu id to a new fragment and, as a side effect, sets currentMenuId and currentTag;
     * ids it does not list, such as 0, 6, 9 or 10, return null and leave both unchanged. For
     * example, 4 gives a HistoryFragment tagged HISTORY. The tags here must match getMenuIdForTag
     * for highlighting to work.
     */
    private Fragment createFragmentForMenu(int menuId) {

        if (menuId == 1) {
            currentMenuId = 1;
            currentTag = "Bookadelievery";
            return new Step1PlaceOrderFragment();
        } else if (menuId == 2) {
            currentMenuId = 2;
            currentTag = "STATUS";
            return new StatusFragment();
        } else if (menuId == 5) {
            currentMenuId = 5;
            currentTag = "MYPROFILE";
            return new MyProfileFragment();
        } else if (menuId == 7) {
            currentMenuId = 7;
            currentTag = "HELP";
            return new HelpFragment();
        } else if (menuId == 8) {
            currentMenuId = 8;
            currentTag = "ABOUT";
            return new AboutUsFragment();
        } else if (menuId == 3) {
            currentMenuId = 3;
            currentTag = "FRAGMENT_FAVOURITE_OTHER";
            return new MainFavouriteFragment();
        } else if (menuId == 4) {
            currentMenuId = 4;
            currentTag = "HISTORY";
            return new HistoryFragment();
        }

        return null;
    }

    /**
     * Inverse of createFragmentForMenu for highlighting: several tags of one flow map to the same
     * section, for example SUMMARY and Whereto both to 1. Guests only resolve the three sections
     * their menu has, so a signed-out SUMMARY gives -1, as does a null or unknown tag.
     */
    private int getMenuIdForTag(String tag) {
        if (tag != null) {
            if (this.sessionManager.isLoggedIn()) {
                switch (tag) {
                    case "Bookadelievery":
                    case "Whereto":
                    case "FRAGMENT_ASSIGNMENT_STEP1":
                    case "SUMMARY":
                        return 1;
                    case "STATUS":
                        return 2;
                    case "MYPROFILE":
                        return 5;
                    case "HELP":
                        return 7;
                    case "ABOUT":
                        return 8;
                    case "FRAGMENT_FAVOURITE_OTHER":
                        return 3;
                    case "HISTORY":
                    case "FRAGMENT_HISTORY_DETAILS":
                        return 4;
                }
            } else {
                switch (tag) {
                    case "Bookadelievery":
                        return 1;
                    case "HELP":
                        return 7;
                    case "ABOUT":
                        return 8;
                }
            }

        }

        return -1;
    }

    /**
     * Marks only the item whose id matches and clears the rest; when the tag resolves to -1 the
     * previous highlight stays, but the adapter is still notified.
     */
    private void updateMenuSelection(String tag) {
        int menuId = getMenuIdForTag(tag);
        if (menuId != -1) {
            for (int i = 0; i < menuItems.size(); i++) {
                if (menuItems.get(i).getId() == menuId) {
                    menuItems.get(i).setSelected(true);
                } else {
                    menuItems.get(i).setSelected(false);
                }
            }
        }
        menuAdapter.notifyDataSetChanged();
    }

    /**
     * Attaches a listener to the database root and maps the whole snapshot to VersionCheckEntity.
     * Because addValueEventListener fires again on every change until removeVersionListener runs,
     * a maintenance switch or update flag set while the app is open takes effect at once.
     */
    private void checkAppVersion() {
        Timber.d("version check...");

        firebaseDatabase = FirebaseDatabase.getInstance();

        databaseRef = firebaseDatabase.getReference();

        versionListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                VersionCheckEntity model = dataSnapshot.getValue(VersionCheckEntity.class);

                if (model != null && model.getMaster_data() != null) {
                    Timber.d("VersionCheckEntity: "+model.toString());

                    // An update prompt appears only when this code is above 26: for example, 27
                    // with force_update true shows the force-update dialog, 27 with it false shows
                    // the optional one, and 26 shows nothing.
                    int latestVersionCode = (int) model.getMaster_data().getAndroid().getLatest_version_code();

                    boolean force_update = model.getMaster_data().getAndroid().isForce_update();

                    // Saved before any branch, since both update-dialog handlers in
                    // onSelectionChanged open sessionManager.getStoreLink.
                    sessionManager.setStoreLink(model.getMaster_data().getAndroid().getStorelink());

                    // Maintenance is checked first and wins over any update prompt.
                    if (model.getMaster_data().getAndroid().isMaintenance_mode()) {
                        Intent intent = new Intent(MainActivity.this, MaintenanceActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("maintenance_message", model.getMaster_data().getAndroid().getMaintenance_msg());
                        startActivity(intent);
                        // finishAffinity closes this activity and those below it in the task,
                        // leaving only the maintenance screen.
                        finishAffinity();

                    } else if (latestVersionCode > 26) {
                        if (force_update) {
                            // Without this check, each data change would stack another
                            // force-update dialog over the visible one.
                            if (updateDialog != null && updateDialog.isShowing()) {
                                return;
                            }

                            // Its choice returns to onSelectionChanged as forceUpdateDialogId,
                            // which opens the store link and closes the app's activities.
                            updateDialog = new DialogOK(MainActivity.this, getString(R.string.dialog_title_app_update), model.getMaster_data().getAndroid().getForce_update_msg(),
                                    model.getMaster_data().getAndroid().getForce_update_btn(), AppConstants.forceUpdateDialogId, MainActivity.this::onSelectionChanged, false);
                            updateDialog.show();
                        } else {
                            // Offers maybe-later or update; in onSelectionChanged only
                            // positiveOption opens the store link.
                            optionalUpdateDialog = new Dialogokcanel(MainActivity.this, getString(R.string.dialog_title_app_update), model.getMaster_data().getAndroid().getForce_update_msg(),
                                    getString(R.string.btn_maybe_later), model.getMaster_data().getAndroid().getForce_update_btn(), AppConstants.optionalUpdateDialogId, MainActivity.this::onSelectionChanged);
                            optionalUpdateDialog.show();
                        }

                    }

                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Timber.d("loadPost:onCancelled: "+ databaseError.getMessage());
            }
        };

        databaseRef.addValueEventListener(versionListener);

    }

    /**
     * Called from onPause; each dialog is created lazily, so every reference is null-checked
     * before dismissing.
     */
    private void dismissAllDialogs() {
        if (loginDialog != null) {
            loginDialog.dismiss();
        }
        if (splashDialog != null) {
            splashDialog.dismiss();
        }
        if (messageDialog != null) {
            messageDialog.dismiss();
        }
        if (otpDialog != null) {
            otpDialog.dismiss();
        }
        if (registerDialog != null) {
            registerDialog.dismiss();
        }
        if (dialogOk != null) {
            dialogOk.dismiss();
        }
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        if (dialogOkCancel != null) {
            dialogOkCancel.dismiss();
        }
        if (alertCancelDialog != null) {
            alertCancelDialog.dismiss();
        }

    }

    // Finding already loaded fragments
    public Fragment findFragmentByTag(int currentMenuId, String tag) {
        // Linear search from the bottom of the given menu id's stack; fragments without a tag are
        // skipped, the first exact match wins, and null comes back when the stack is missing or
        // holds no match.
        Stack<Fragment> fragmentStack = fragmentStacks.get(currentMenuId);
        if (fragmentStack != null) {
            for (int i = 0; i < fragmentStack.size(); i++) {
                if (fragmentStack.get(i).getTag() != null) {
                    if (fragmentStack.get(i).getTag().equals(tag)) {
                        return fragmentStack.get(i);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Copies a fixed set of keys from requestParams into a booking request, and absent keys give
     * null fields. The four pick-up and delivery date and time fields are copied only when
     * createSchedule is true. Unlike buildCostRequest, delivery_type is not copied.
     */
    public CreateBookingRequest buildBookingRequest(boolean createSchedule) {
        CreateBookingRequest bookingRequest = new CreateBookingRequest();

        bookingRequest.setCustomer_token(requestParams.get("customer_token"));
        bookingRequest.setType(requestParams.get("type"));
        bookingRequest.setSrc_postal_code(requestParams.get("src_postal_code"));
        bookingRequest.setSrc_address_latitude(requestParams.get("src_address_latitude"));
        bookingRequest.setSrc_address_longitude(requestParams.get("src_address_longitude"));
        bookingRequest.setPromotion_code(requestParams.get("promotion_code"));
        bookingRequest.setParcel_id(requestParams.get("parcel_id"));
        bookingRequest.setWeight_id(requestParams.get("weight_id"));
        bookingRequest.setVehicle_list(requestParams.get("vehicle_list"));
        bookingRequest.setDestination_list(requestParams.get("destination_list"));
        bookingRequest.setSrc_display_name(requestParams.get("src_display_name"));
        bookingRequest.setSrc_address(requestParams.get("src_address"));
        bookingRequest.setSrc_unit_number(requestParams.get("src_unit_number"));
        bookingRequest.setPick_up_from(requestParams.get("pick_up_from"));
        bookingRequest.setPick_up_instructions(requestParams.get("pick_up_instructions"));
        bookingRequest.setMobile(requestParams.get("mobile"));
        bookingRequest.setPush_type(requestParams.get("push_type"));
        bookingRequest.setDescription(requestParams.get("description"));
        bookingRequest.setShow_fragile(requestParams.get("show_fragile"));
        bookingRequest.setCash_payment_from_point(requestParams.get("cash_payment_from_point"));
        bookingRequest.setParcel_image_list(requestParams.get("parcel_image_list"));

        if (createSchedule) {
            bookingRequest.setPick_up_date(requestParams.get("pick_up_date"));
            bookingRequest.setPick_up_time_id(requestParams.get("pick_up_time_id"));
            bookingRequest.setDelivery_date(requestParams.get("delivery_date"));
            bookingRequest.setDelivery_time_id(requestParams.get("delivery_time_id"));
        }

        return bookingRequest;
    }

    /**
     * Closes the drawer, shows the overlay and opens a fresh login dialog, replacing any earlier
     * loginDialog; its choices come back as id AppConstants.loginState.
     */
    @Override
    public void onLoginClick() {

        // Cleared while the login dialog is up; the loginState branch of onSelectionChanged sets
        // it back to true when it dismisses the dialog.
        AppUtils.flagEnabled = false;
        mDrawerLayout.closeDrawer(rvLeftDrawer);

        // Must precede setHeaderTitle: showOverlay clears tvHeader and saves the action bar title
        // into AppConstants.pendingMessage, which setHeaderTitle then reuses.
        showOverlay(true);
        setHeaderTitle(getString(R.string.label_login));

        loginDialog = new DialogBottomLogIn(this, AppConstants.loginState, this);
        loginDialog.show();

    }

    /**
     * The int is a drawer gravity handed to DrawerLayout, not the RecyclerView field of the same
     * name.
     */
    public void closeDrawer(int rvLeftDrawer) {
        mDrawerLayout.closeDrawer(rvLeftDrawer);
    }


    /**
     * Shows a fragment in content_frame, reusing the stacked instance with the same tag when the
     * current section already has one. The stack searched and pushed to is the one for
     * currentMenuId at call time, which openFragment sets through createFragmentForMenu before
     * calling here. Every call adds a FragmentManager back-stack entry named by the tag;
     * addToBackStack only controls the local push.
     */
    public void replaceFragment(
            int menuId,
            Fragment fragment,
            String tag,
            int transition,
            boolean addToBackStack, boolean doCommit) {
        // Refreshes the active-bookings count on each navigation; for guests it does nothing.
        fetchActiveBookings();
        currentFragment = null;
        updateMenuSelection(tag);


        RelRadio.setVisibility(View.GONE);

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // If a stacked instance is found, it goes into the frame and the fragment argument is
        // dropped.
        currentFragment = findFragmentByTag(currentMenuId, tag);

        if (currentFragment == null) {
            transaction.replace(content_frame.getId(), fragment, tag);
        } else {
            transaction.replace(content_frame.getId(), currentFragment, tag);
        }
        transaction.addToBackStack(tag);
        transaction.commit();

        // Runs the transaction now rather than on a later main-loop pass, so the fragment is
        // attached before this method returns and callers can use it at once.
        fragmentManager.executePendingTransactions();

        // Pushing only new instances keeps one fragment per tag in a stack: opening HELP twice
        // pushes on the first call and reuses that instance on the second, leaving the stack at
        // size 1.
        if (addToBackStack && currentFragment == null) {
            fragmentStacks.get(currentMenuId).push(fragment);
        }
    }

    /**
     * Request code 89 is routed to loadContacts in onRequestPermissionsResult when granted; if the
     * permission is already held, contacts load at once.
     */
    public void checkContactsPermission(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 89);
        } else {
            loadContacts();
        }
    }

    /**
     * Forwards the points to the map fragment; latLngList must be non-null because the log line
     * reads it first.
     */
    @Override
    public void onMapSetup(Context context, AssignmentMapFragment fragment, ArrayList<LatLng> latLngList) {
        Timber.d("UPDATE LOCATION :: "+latLngList.toString()+" LAT LONG COUNT "+latLngList.size());
        if (fragment != null) {
            fragment.updateMarkers(context, latLngList);
        }

    }

    /**
     * Works like replaceFragment but also sets content_frame's top margin by tag, and only reuses
     * stacked instances for Bookadelievery, Whereto and SUMMARY; any other tag always places and
     * pushes the given fragment. It does not refresh active bookings. The tag must be non-null,
     * since a Java switch on a null String throws.
     */
    public void showFragment(Fragment fragment,
                             String tag,
                             int transition,
                             boolean addToBackStack,
                             boolean doCommit) {
        currentFragment = null;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        updateMenuSelection(tag);

        // The params object is edited in place and set back so the layout applies the new margin.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) content_frame.getLayoutParams();
        // Favourites sits 56 dp below the top with the step row hidden; the booking steps fill the
        // frame from 0 and leave RelRadio as it was, so those screens keep their step indicator.
        switch (tag) {
            case "FRAGMENT_FAVOURITE_OTHER":
                RelRadio.setVisibility(View.GONE);
                params.setMargins(0, AppUtils.dpToPixels(56, this), 0, 0);
                content_frame.setLayoutParams(params);
                break;

            case "Bookadelievery":
                params.setMargins(0, 0, 0, 0);
                content_frame.setLayoutParams(params);
                currentFragment = findFragmentByTag(currentMenuId, "Bookadelievery");
                break;

            case "Whereto":
                params.setMargins(0, 0, 0, 0);
                content_frame.setLayoutParams(params);
                currentFragment = findFragmentByTag(currentMenuId, "Whereto");
                break;

            case "SUMMARY":
                params.setMargins(0, 0, 0, 0);
                content_frame.setLayoutParams(params);
                currentFragment = findFragmentByTag(currentMenuId, "SUMMARY");
                break;

            default:
                params.setMargins(0, 0, 0, 0);
                content_frame.setLayoutParams(params);

                RelRadio.setVisibility(View.GONE);
                break;
        }
        if (currentFragment == null) {
            transaction.replace(content_frame.getId(), fragment, tag);
        } else {
            transaction.replace(content_frame.getId(), currentFragment, tag);
        }
        transaction.addToBackStack(tag);
        transaction.commit();

        fragmentManager.executePendingTransactions();

        if (addToBackStack && currentFragment == null) {
            fragmentStacks.get(currentMenuId).push(fragment);
        }

    }

    public void onResultReceived(StatusListener statusListener) {

    }

    /**
     * Stores the caller and id, then opens the camera at once only if camera, write-storage and
     * read-storage access are all granted; otherwise it requests code 8888, and
     * onRequestPermissionsResult opens the camera only when all three come back granted.
     */
    public void requestCameraAccess(SelectionListener callback, int id) {
        imageCallback = callback;
        requestId = id;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 8888);
        } else {
            openCamera();
        }
    }

    /**
     * Stores the number so it can be dialed from onRequestPermissionsResult under request code
     * 1888 once CALL_PHONE is granted; with the permission already held, it dials now.
     */
    public void requestCallPermission(SelectionListener callback, int id, String phone) {
        imageCallback = callback;
        requestId = id;
        phoneNumber = phone;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1888);
        } else {
            dialPhone(phone);
        }
    }

    public void setBookingDetails(Booking_Details bookingDetails) {
        this.bookingDetails = bookingDetails;
    }

    public void setCalculationCost(CheckCalculationCost calculationCost) {
        this.calculationCost = calculationCost;
    }

    /**
     * Stores the version entity for the update dialogs and writes the label formatted through
     * R.string.label_version into the footer item (id 9), stopping at the first match.
     */
    public void applyAppVersion(AppVersionEntity.AndroidEntity androidEntity) {
        androidVersion = androidEntity;

        for (int i = 0; i < menuItems.size(); i++) {
            if (menuItems.get(i).getId() == 9) {
                menuItems.get(i).setLabel(getString(R.string.label_version, "2.0.1"));
                break;
            }
        }
        menuAdapter.notifyDataSetChanged();
    }

    /**
     * Clicking the already selected item only closes the drawer. A disabled item shows a confirm
     * dialog and returns with the drawer still open. An enabled item hands the section switch to
     * drawerToggle.runAfterClose, and the drawer is then closed below.
     */
    @Override
    public void onItemClick(SideMenuItem sideMenuItem) {
        if (!sideMenuItem.isSelected()) {
            if(!sideMenuItem.getIsEnabled())
            {
                // Reported as disabledMenuDialogId; in onSelectionChanged the positive choice
                // falls through to finish() and closes this activity.
                alertCancelDialog = new Dialogokcanel(this, getString(R.string.title_dialog), getString(R.string.dialog_title_alert), "", "", AppConstants.disabledMenuDialogId, mainListener);
                alertCancelDialog.show();
                return;
            }else{
                drawerToggle.runAfterClose(() -> {
                    openFragment(sideMenuItem.getId());
                });
            }
        }
        mDrawerLayout.closeDrawer(rvLeftDrawer);
    }

    @Override
    public void showSearching(AssignmentMapFragment fragment) {
        fragment.showSearching();
    }

    @Override
    public void onMapPointSelected(AssignmentMapFragment fragment, int selectedIndex) {
        fragment.selectMarker(selectedIndex);
    }

    @Override
    public void updateTimeline(AssignmentTimelineFragment fragment, String bookingCode) {
        Timber.d("UPDATE TIMELINE :: "+bookingCode);

        fragment.updateTimeline(bookingCode);
    }

    /**
     * Copies in 1 KB chunks until read returns -1; neither stream is closed here, so the caller
     * owns both.
     */
    public void copyStream(InputStream input, OutputStream output)
            throws IOException {

        byte[] buffer = new byte[1024];  // Adjust if you want
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    /**
     * Central handler for dialog results: id says which dialog answered and pos which choice was
     * made. Most branches return; those that fall through end at finish(). For example, a login
     * dialog reporting pos 400 dismisses itself and opens ForgetPasswordActivity with a slide
     * animation.
     */
    @Override
    public void onSelectionChanged(Object item, int id, Object data, int pos, int type) {

        if (id == AppConstants.disabledMenuDialogId) {
            if (pos != AppConstants.positiveOption) {
                return;
            }
        } else if (id == AppConstants.clearStackDialogId) {
            // Only positiveOption continues: it pops the section's fragments and then falls
            // through to finish().
            if (pos == AppConstants.negativeOption || pos != AppConstants.positiveOption) {
                return;
            }
            clearCurrentStack();
        } else if (id == AppConstants.loginState) {
            // The login dialog is dismissed and AppUtils.flagEnabled restored before any choice is
            // handled, so every branch below starts with the dialog closed.
            if (loginDialog != null) {
                AppUtils.flagEnabled = true;
                loginDialog.dismiss();
            }

            // Choice 500 starts Facebook login through btnInn and drops the overlay; the flow
            // continues in the LoginButton callback and registerWithFacebook.
            if (pos == 500) {
                btnInn.performClick();
                hideOverlay();
            } else if (pos == 400) {
                Intent i = new Intent(MainActivity.this, ForgetPasswordActivity.class);
                ActivityOptions options = ActivityOptions.makeCustomAnimation(this, R.animator.activity_lef_right, R.animator.activity_lef_right_vica);
                Bundle bndlanimation = options.toBundle();
                startActivity(i, bndlanimation);
            } else if (pos == AppConstants.registerState) {
                // The register dialog is created once and reused on later opens.
                if (registerDialog == null) {
                    registerDialog = new DialogBottomReigster(this, AppConstants.registerState, this);
                }
                registerDialog.show();

                setHeaderTitle(getString(R.string.Label_Register));
            } else if (pos == 300) {

                hideOverlay();
            } else if (pos == 0) {
                // The OTP dialog is also created once; the header title is cleared while it shows.
                if (otpDialog == null) {
                    otpDialog = new DialogBottomOTP(this, AppConstants.otpState, this);
                }
                otpDialog.show();

                setHeaderTitle("");
            } else if (pos == AppConstants.firstDialogId) {
                // Successful sign-in: switches the drawer to the signed-in layout, hides the guest
                // text and login button, shows the stored customer name, and copies headerItem
                // into position 0 before notifying the adapter.
                Timber.d("UPDATE MENU : menu update");
                rebuildSideMenu();
                headerItem.setGuestDescriptionVisibility(View.GONE);
                headerItem.setLoginBtnVisibility(View.GONE);
                if (sessionManager.getCustomerInfo() != null) {
                    headerItem.setCustomerName(sessionManager.getCustomerInfo().getCustomer_name());
                }
                SideMenuItem hI = menuAdapter.getItem(0);

                if (hI != null) {
                    hI.setHeaderItem(headerItem);
                    menuItems.set(0, hI);

                }
                menuAdapter.notifyDataSetChanged();
            } else {
                hideOverlay();
            }
            return;

        } else if (id == AppConstants.loginPromptDialogId) {
            // Only the positive choice opens the login dialog, reusing an existing one, together
            // with the overlay and the login title.
            if (pos == AppConstants.positiveOption) {

                if (loginDialog == null) {
                    loginDialog = new DialogBottomLogIn(this, AppConstants.loginState, this);
                }
                loginDialog.show();

                showOverlay(true);

                setHeaderTitle(getString(R.string.label_login));
            }
            return;

        } else if (id == AppConstants.registerState) {

            // Register dialog choices: 600 and 300 both return to login, 500 starts Facebook login
            // and 0 moves to OTP; every path returns without finishing.
            if (registerDialog != null) {
                registerDialog.dismiss();
            }

            if (pos == 600) {
                if (loginDialog == null) {
                    loginDialog = new DialogBottomLogIn(this, AppConstants.loginState, this);
                }
                loginDialog.show();

                setHeaderTitle(getString(R.string.label_login));
            } else if (pos == 300) {
                if (loginDialog == null) {
                    loginDialog = new DialogBottomLogIn(this, AppConstants.loginState, this);
                }
                loginDialog.show();

                setHeaderTitle(getString(R.string.label_login));
            } else if (pos == 500) {
                btnInn.performClick();

            } else if (pos == 0) {

                if (otpDialog == null) {
                    otpDialog = new DialogBottomOTP(this, AppConstants.otpState, this);
                }
                otpDialog.show();

                setHeaderTitle("");
            }
            return;
        } else if (id == AppConstants.otpState) {
            // From OTP, only choice 300 goes back to the login dialog; any other choice just
            // closes the OTP dialog.
            if (otpDialog != null) {
                otpDialog.dismiss();
            }

            if (pos == 300) {
                if (loginDialog == null) {
                    loginDialog = new DialogBottomLogIn(this, AppConstants.loginState, this);
                }
                loginDialog.show();
            }
            return;

        } else if (id == AppConstants.appUpdateDialogId) {
            if (androidVersion == null) {
                return;
            } else {
                hideOverlay();
                String uri = androidVersion.getDownload_url();
                if (!uri.startsWith("http://") && !uri.startsWith("https://")) {
                    uri = "http://" + uri;
                }
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                startActivity(browserIntent);
            }
        } else if (id == AppConstants.downloadDialogId) {

            // The overlay is hidden on either choice; the positive one opens the download URL,
            // which requires androidVersion to have been set by applyAppVersion.
            hideOverlay();

            if (pos == AppConstants.positiveOption) {
                String uri = androidVersion.getDownload_url();
                if (!uri.startsWith("http://") && !uri.startsWith("https://")) {
                    uri = "http://" + uri;
                }
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                startActivity(browserIntent);
            }
            return;

        } else if (id == AppConstants.forceUpdateDialogId) {
            if (updateDialog.isShowing()) {
                updateDialog.dismiss();
            }

            // Opens the store link saved by checkAppVersion, then finishAffinity closes this
            // task's activities, so the app closes after a forced-update choice.
            AppUtils.openUrl(this, sessionManager.getStoreLink());

            finishAffinity();

            return;

        } else if (id == AppConstants.optionalUpdateDialogId) {
            // Dismissed on either choice; only positiveOption opens the store link, and the app
            // keeps running.
            if (optionalUpdateDialog.isShowing()) {
                optionalUpdateDialog.dismiss();
            }

            if (pos == AppConstants.positiveOption) {
                AppUtils.openUrl(this, sessionManager.getStoreLink());
            }
            return;
        } else {
            // Any other id, including messageDialogId from the error dialogs, restores the default
            // "Main" action bar and returns.
            AppUtils.setupActionBar(this, "Main", true, false, true, false, null, 0);
            return;
        }

        // Reached only by the disabled-menu positive choice, the clear-stack positive choice and
        // the app-update branch with version data; every other branch returns first.
        finish();

    }

    /**
     * Parses each reply with Gson by request code. Active bookings with error code 0 set the count
     * from the list size, or to 0 for an empty list, and then refresh the toolbar and drawer
     * badges and any attached status screen. A non-zero code shows the server message, and an
     * unparsable reply shows a generic error. A successful Facebook registration stores the
     * session and switches the drawer to the signed-in layout.
     */
    @Override
    public void onStatusChangedDetailed(String json, int requestType, int code) {
        if (requestType == RequestCodes.activeBookings) {
            // Gson returns null for empty input, which leads to the generic error branch below.
            activeBookings = new GsonBuilder().create().fromJson(json, GetActiveBookings.class);
            Timber.d(String.valueOf(activeBookings));
            if (activeBookings != null) {
                if (activeBookings.getErrorCode() == 0) {

                    // An empty list prints as "[]", so it counts as no bookings; three bookings
                    // give a count of 3.
                    if (activeBookings.getBooking_list() != null && !activeBookings.getBooking_list().toString().equals("[]")) {

                        if (activeBookings.getBooking_list() != null) {
                            unreadNotificationCount = activeBookings.getBooking_list().size();
                        }


                    } else {
                        unreadNotificationCount = 0;

                    }
                    // Triggers onPrepareOptionsMenu, which redraws the toolbar badge from
                    // unreadNotificationCount.
                    invalidateOptionsMenu();

                    // Index 2 is the delivery status item in the signed-in layout, and this
                    // request is only sent while signed in; removing and re-inserting at 2 keeps
                    // the menu order.
                    SideMenuItem sideMenuItem = menuAdapter.getItem(2);
                    menuItems.remove(2);
                    sideMenuItem.setNotificationNo(unreadNotificationCount);
                    menuItems.add(2, sideMenuItem);

                    menuAdapter.notifyDataSetChanged();

                    Timber.d("active booking count " + unreadNotificationCount);

                    // Updating StatusFragment on background notifications
                    StatusFragment statusFragment = (StatusFragment) getSupportFragmentManager().findFragmentByTag("STATUS");

                    // Refreshes only when a STATUS fragment is currently registered under that tag
                    // with the support fragment manager.
                    if (statusFragment != null) {
                        Timber.d("status fragment");
                        statusFragment.refreshBookings();
                    } else {
                        Timber.d("status fragment null");
                    }


                } else {

                    messageDialog = new DialogOK(this, "", activeBookings.getMessage(), AppConstants.messageDialogId, this);
                    messageDialog.show();
                }
            } else {
                messageDialog = new DialogOK(MainActivity.this, "", getString(R.string.error_unExpected), AppConstants.messageDialogId, this);
                messageDialog.show();
            }
        }

        if (requestType == RequestCodes.facebookRegistration) {
            registerEmailInfo = new GsonBuilder().create().fromJson(json, RegisterEmailInfo.class);

            if (registerEmailInfo != null) {
                if (registerEmailInfo.getErrorCode() == 0) {

                    // Order matters: the customer info must be saved before getCustomerInfo is
                    // read for the token below.
                    sessionManager.saveCustomerInfo(registerEmailInfo.getCustomer_info());
                    sessionManager.setLoggedIn(true);
                    sessionManager.setFacebookLogin(true);
                    sessionManager.setPassword("");
                    // Stored so later cost and booking requests built from requestParams carry the
                    // new session token.
                    requestParams.put("customer_token", sessionManager.getCustomerInfo().getCustomer_token());

                    // Same header switch as the firstDialogId branch of onSelectionChanged,
                    // followed by hiding the login overlay.
                    rebuildSideMenu();
                    headerItem.setGuestDescriptionVisibility(View.GONE);
                    headerItem.setLoginBtnVisibility(View.GONE);
                    if (sessionManager.getCustomerInfo() != null) {
                        headerItem.setCustomerName(sessionManager.getCustomerInfo().getCustomer_name());
                    }
                    SideMenuItem hI = menuAdapter.getItem(0);

                    if (hI != null) {
                        hI.setHeaderItem(headerItem);
                        menuItems.set(0, hI);

                    }
                    menuAdapter.notifyDataSetChanged();
                    hideOverlay();
                } else {

                    messageDialog = new DialogOK(MainActivity.this, "", registerEmailInfo.getMessage(), AppConstants.messageDialogId, this);
                    messageDialog.show();
                }
            } else {
                messageDialog = new DialogOK(MainActivity.this, "", getString(R.string.error_unExpected), AppConstants.messageDialogId, this);
                messageDialog.show();
            }
        }

    }



    /**
     * Asks for both location permissions under code 9999 only when either is missing; a grant
     * needs no follow-up here, and a denial is handled in onRequestPermissionsResult.
     */
    public void requestLocationAccess() {

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 9999);
        }

    }

    /**
     * The caller and id are stored first so the crop result can reach them. If either storage
     * permission is missing, both are requested under code 9888, which opens the gallery on grant;
     * with both held, the gallery opens at once.
     */
    public void requestStoragePermission(SelectionListener callback, int id) {
        imageCallback = callback;
        requestId = id;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 9888);
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 9888);
        } else {
            openGallery();
        }
    }

    @Override
    public void hideSearching(AssignmentMapFragment fragment) {
        fragment.hideSearching();

    }

    /**
     * ACTION_CALL places the call directly and needs CALL_PHONE; without that permission, the
     * method returns silently.
     */
    public void dialPhone(String number) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + number));

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }

    /**
     * Covers the screen with the header overlay. It clears tvHeader, brings RelTrans to the front,
     * saves the current action bar title into AppConstants.pendingMessage for hideOverlay and
     * setHeaderTitle to reuse, fades the overlay in, and shows the back button only when
     * showBackButton is true.
     */
    public void showOverlay(boolean showBackButton) {


        tvHeader.setText("");
        RelTrans.bringToFront();

        RelInnBack.setVisibility(View.VISIBLE);



        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null && actionBar.getTitle() != null) {
            // Saved only when the action bar has a title; otherwise the earlier pendingMessage is
            // kept.
            AppConstants.pendingMessage = getSupportActionBar().getTitle().toString();
        }

        AppUtils.setupActionBar(this, AppConstants.pendingMessage, false, false, false, false, null, 0);

        content_frame.invalidate();

        YoYo.with(Techniques.FadeIn).duration(AppConstants.animationDurationMs).playOn(RelTrans);

        RelTrans.setVisibility(View.VISIBLE);

        if (showBackButton) {
            ibtnBack.setVisibility(View.VISIBLE);
        } else {
            ibtnBack.setVisibility(View.GONE);

        }

    }



    /**
     * The argument is a drawer gravity, as in closeDrawer.
     */
    public boolean isDrawerOpen(int rvLeftDrawer) {

        return mDrawerLayout.isDrawerOpen(rvLeftDrawer);
    }

    /**
     * Sends the request only for a signed-in session that has customer info; the reply updates the
     * badges in onStatusChangedDetailed.
     */
    public void fetchActiveBookings() {
        if (sessionManager.isLoggedIn() && sessionManager.getCustomerInfo() != null) {
            ApiClient.getActiveBooking(this, RequestCodes.activeBookings, apiCallback, sessionManager.getCustomerInfo().getCustomer_token(), true);
        }
    }

    /**
     * Java evaluates arguments left to right, so createFragmentForMenu runs first and the
     * currentTag read next is the one it just set. An id it does not handle yields a null fragment
     * and the previous tag.
     */
    public void openFragment(int menuId) {
        replaceFragment(menuId, createFragmentForMenu(menuId), currentTag, 0, true, true);

    }

    public void clearRequestParams() {
        requestParams.clear();
    }


    /**
     * Re-applies the action bar with the saved pendingMessage, sets the overlay header text, and
     * fades in both the header and the back button.
     */
    public void setHeaderTitle(String title) {
        AppUtils.setupActionBar(this, AppConstants.pendingMessage, false, false, false, false, null, 0);

        tvHeader.setText(title);
        YoYo.with(Techniques.FadeIn).duration(AppConstants.animationDurationMs).playOn(tvHeader);

        YoYo.with(Techniques.FadeIn).duration(AppConstants.animationDurationMs).playOn(ibtnBack);
    }


    /**
     * Drops the cost and booking details and pops the current section's fragments; requestParams
     * is left as is, since clearRequestParams is a separate call.
     */
    public void resetBookingState() {
        calculationCost = null;
        bookingDetails = null;
        clearCurrentStack();
    }

    public CheckCalculationCost getCalculationCost() {
        return calculationCost;
    }

    /**
     * Positional constructor, so the key order here must match CostCalculationRequest's
     * parameters; absent keys pass null.
     */
    public CostCalculationRequest buildCostRequest() {

        CostCalculationRequest costRequest = new CostCalculationRequest(
                requestParams.get("customer_token"),
                requestParams.get("type"),
                requestParams.get("src_postal_code"),
                requestParams.get("src_address_latitude"),
                requestParams.get("src_address_longitude"),
                requestParams.get("promotion_code"),
                requestParams.get("delivery_type"),
                requestParams.get("parcel_id"),
                requestParams.get("weight_id"),
                requestParams.get("vehicle_list"),
                requestParams.get("destination_list")
        );

        return costRequest;
    }

    /**
     * Emits only the keys listed by ParamKeys.getKeys() that are present in requestParams, in that
     * list's order; absent keys are left out of the result.
     */
    public ArrayList<NameValuePair> buildRequestParams() {
        ArrayList<String> paramKeys = ParamKeys.getKeys();


        ArrayList<NameValuePair> params = new ArrayList<>(paramKeys.size());
        for (String key : paramKeys) {

            if (requestParams.containsKey(key)) {
                params.add(new BasicNameValuePair(key, requestParams.get(key)));
            }

        }

        return params;
    }

    /**
     * Points tempPhotoFile at temp_photo.jpg in the app's external Pictures directory, so each
     * capture or pick overwrites the last one. With storage unmounted, the field keeps its
     * previous value, which may be null.
     */
    public File createTempPhotoFile() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
            tempPhotoFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    "temp_photo.jpg");

        return tempPhotoFile;
    }

    public Map<String, String> getRequestParams() {
        return requestParams;
    }

    public Booking_Details getBookingDetails() {
        return bookingDetails;
    }

    /**
     * Creates empty stacks for ids 1 through 8 and 10 and stores the support fragment manager; it
     * must run before any navigation, and calling it again replaces every stack with an empty one.
     */
    public void initFragmentStacks() {
        fragmentStacks = new HashMap<>();
        fragmentStacks.put(1, new Stack<>());

        fragmentStacks.put(2, new Stack<>());
        fragmentStacks.put(3, new Stack<>());
        fragmentStacks.put(4, new Stack<>());

        fragmentStacks.put(5, new Stack<>());


        fragmentStacks.put(7, new Stack<>());
        fragmentStacks.put(8, new Stack<>());
        fragmentStacks.put(6, new Stack<>());
        fragmentStacks.put(10, new Stack<>());

        fragmentManager = getSupportFragmentManager();
    }


    /**
     * Starts a fresh MainActivity without animation, deletes the user's favourite destinations on
     * the disk executor, clears the cached loaders, repositories and stored session, then finishes
     * and opens RegisterationActivity.
     */
    public void logout() {

        Intent mainInt = new Intent(this, MainActivity.class);
        mainInt.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(mainInt);
        overridePendingTransition(0, 0);


        // Read before saveCustomerInfo(null) below; without customer info, the Guest label is used
        // as the token for the delete.
        String token = sessionManager.getCustomerInfo() != null
                ? sessionManager.getCustomerInfo().getCustomer_token() : getString(R.string.label_Guest);


        // The delete runs on the disk executor, off the main thread.
        AppExecutors.getInstance().getDiskIO().execute(() -> {
            // Customer Info
            customerDatabase.getFavouriteDestinationDao().deleteByToken(token);
        });


        new BookmarkLoader().clear();
        new ProfileRepository(this).clear();
        new NearbyPlacesLoader(this).clear();
        new MasterDataLoader().clear();
        new FavouriteDriverLoader().clear();
        new BookingStatusLoader(this).clearData();
        new ContactsRepository(this).clear();
        new RecentPlacesLoader().clear();
        new BookingInitializer(this).clearData();


        // The token is already captured above, so the stored customer info can be cleared now.
        sessionManager.saveStep1Data((Step1Data) null);
        sessionManager.setGuestMode(true);
        sessionManager.saveCustomerInfo((CustomerInfoEntity) null);
        sessionManager.setLoggedIn(false);
        finish();


        Intent intent = new Intent(this, RegisterationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * createTempPhotoFile runs first so the picked image has a destination when request code 1
     * returns.
     */
    public void openGallery() {
        createTempPhotoFile();
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
    }

    /**
     * On RESULT_OK, code 1 copies the picked image into tempPhotoFile and crops it, code 2 crops
     * the camera output already written there through EXTRA_OUTPUT, code 3 delivers the cropped
     * path, and the Facebook login code is forwarded to callbackManager. Any other result,
     * including a cancelled one, only reaches the superclass.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        final int facebookLoginRequestCode = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();

        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                try {
                    InputStream inputStream = null;

                    // The picked item arrives as a content URI; it is copied to a file because
                    // CropImage is started with a file path.
                    inputStream = getContentResolver().openInputStream(data.getData());

                    FileOutputStream fileOutputStream = new FileOutputStream(tempPhotoFile);

                    copyStream(inputStream, fileOutputStream);
                    fileOutputStream.close();
                    inputStream.close();

                    launchImageCrop();
                } catch (Exception exception) {
                    Timber.e(exception, "Error while creating temp file");
                }
            } else if (requestCode == 2) {

                launchImageCrop();
            } else if (requestCode == 3) {

                BitmapFactory.decodeFile(tempPhotoFile.getPath());

                // The listener saved by requestCameraAccess or requestStoragePermission gets the
                // path as item, 1000 as id, and the saved requestId as pos.
                imageCallback.onSelectionChanged(tempPhotoFile.getPath(), 1000, null, requestId, 0);

            } else if (requestCode == facebookLoginRequestCode) {
                callbackManager.onActivityResult(requestCode, resultCode, data);
            }else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back never pops here: with the drawer closed it returns to place order, reusing a
     * Bookadelievery fragment if the current section's stack holds one, and with the drawer open
     * it closes the drawer. super is not called, so back does not finish the activity.
     */
    @Override
    public void onBackPressed() {

        if (!mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            replaceFragment(1, new Step1PlaceOrderFragment(), "Bookadelievery", 1, true, true);
        } else {
            mDrawerLayout.closeDrawer(Gravity.LEFT);
        }

    }

    /**
     * Step buttons: step 1 shows place order, step 2 asks the stacked place-order fragment to
     * proceed, and step 3 submits only when a Step2AssignFragment is stacked under Whereto.
     */
    @Override
    public void onClick(View view) {

        if (view == btn_arrange_delivery_step_01) {
            showFragment(new Step1PlaceOrderFragment(), "Bookadelievery", 0, true, true);
        } else if (view == btn_arrange_delivery_step_02) {
            Step1PlaceOrderFragment fragment = null;

            currentFragment = findFragmentByTag(currentMenuId, "Bookadelievery");

            // Without a stacked instance, a fresh unattached Step1PlaceOrderFragment receives the
            // call.
            fragment = currentFragment instanceof Step1PlaceOrderFragment ? (Step1PlaceOrderFragment) currentFragment : new Step1PlaceOrderFragment();
            fragment.proceedToNextStep();

        } else if (view == btn_arrange_delivery_step_03) {
            Step2AssignFragment fragment = null;

            currentFragment = findFragmentByTag(currentMenuId, "Whereto");

            if (currentFragment instanceof Step2AssignFragment) {
                fragment = (Step2AssignFragment) currentFragment;


                fragment.submitOrder();

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, so this precedes the layout.
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);

        Stetho.initializeWithDefaults(this);

        setContentView(R.layout.activity_main);

        ButterKnife.bind(MainActivity.this);

        // initializeScreen reads the view fields, so it comes after the layout and binding above.
        initializeScreen(savedInstanceState);
        // Runs in both modes; removeVersionListener in onDestroy detaches it.
        checkAppVersion();

        // In emergency mode initializeScreen has finished this activity without a drawer or
        // fragment stacks, which the booking reply and a notification would need.
        if (!isFinishing()) {
            fetchActiveBookings();
        }

        contactsRepository = new ContactsRepository(MainActivity.this);


        // Requests the email permission, which the Graph request in registerWithFacebook reads
        // back.
        btnInn.setReadPermissions("email");

        callbackManager = CallbackManager.Factory.create();

        FacebookCallback<LoginResult> callback = new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {

                AccessToken fbAccessToken = loginResult.getAccessToken();
                registerWithFacebook(fbAccessToken);

            }

            @Override
            public void onCancel() {

                Timber.e("oncancel");
            }

            @Override
            public void onError(FacebookException exception) {
                Timber.e("onerror: " + exception.toString());

            }
        };



        btnInn.registerCallback(callbackManager, callback);


        // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts from the system and this app.
        registerReceiver(notificationReceiver,
                new IntentFilter("com.obsatix.fastfast.DISPLAY_NOTIFICATION"),
                Context.RECEIVER_NOT_EXPORTED);



        Bundle extras = getIntent().getExtras();

        if(extras != null && !isFinishing()) {
            // The launch intent uses the key customNotification, while the broadcast uses
            // notification.
            CustomNotifications notificationData = (CustomNotifications) extras.getSerializable("customNotification");
            isBackground = extras.getBoolean("BACKGROUND");

            if(notificationData != null) {
                handleNotification(notificationData);
            }


        }
        Timber.d("current date "+logCurrentDate());

    }

    /**
     * Forces every toolbar item to always show as an action. For signed-in users, the notification
     * action view opens delivery status, deselects the whole drawer and replaces position 2 with a
     * selected status item.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);

        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);

            menuItem.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }

        MenuItem menuItem = menu.findItem(R.id.action_noti);

        if (menuItem != null) {
            menuItem.getActionView().setOnClickListener((View view) -> {
                if (sessionManager.isLoggedIn()) {
                    // With addToBackStack false, the status fragment is not pushed onto a local
                    // stack.
                    replaceFragment(2, new StatusFragment(), "STATUS", 0, false, true);
                    for (int i = 0; i < menuItems.size(); i++) {
                        menuItems.get(i).setSelected(false);
                    }
                    // Built with count 0, which clears the drawer badge until the active-bookings
                    // reply requested by replaceFragment above writes it again.
                    menuItems.set(2, new SideMenuItem(2, getString(R.string.side_nav_delivery_status), R.drawable.oval, 1, 0, true, true, null));
                    menuAdapter.notifyDataSetChanged();
                }
            });
        }

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Disposes the contacts subscription, unregisters the receiver registered in onCreate, and
     * detaches the Firebase listener.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        disposables.clear();

        unregisterReceiver(notificationReceiver);

        removeVersionListener();
    }

    /**
     * For the home button, AppUtils.backButtonEnabled hands the event to the superclass instead of
     * the drawer toggle; otherwise the toggle opens or closes the drawer when it handles the
     * event.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {



        if (item.getItemId() == android.R.id.home) {



            if (AppUtils.backButtonEnabled) {

                return super.onOptionsItemSelected(item);
            }

            if (drawerToggle.onOptionsItemSelected(item)) {
                return true;
            }
        }




        return super.onOptionsItemSelected(item);
    }

    /**
     * Dismisses the lazily created dialogs before the activity leaves the foreground, so none
     * stays attached to a paused window.
     */
    @Override
    protected void onPause() {
        dismissAllDialogs();

        super.onPause();
    }

    /**
     * Runs after invalidateOptionsMenu: a count of 3 shows "3" and makes the badge frame visible,
     * while 0 hides the frame.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        MenuItem item = menu.findItem(R.id.action_noti);
        if (item != null) {
            RelativeLayout notificationCount = (RelativeLayout) item.getActionView();


            RelativeLayout alertCount = notificationCount.findViewById(R.id.action_notification_frame);

            TextView text = notificationCount.findViewById(R.id.action_notification_status_text_view);

            if (alertCount != null) {
                if (text != null) {
                    if (unreadNotificationCount > 0) {
                        text.setText(Integer.toString(unreadNotificationCount));
                        alertCount.clearAnimation();
                        alertCount.setVisibility(View.VISIBLE);
                    } else {
                        alertCount.setVisibility(View.GONE);
                    }

                }

            }
        }

        return super.onPrepareOptionsMenu(menu);


    }

    /**
     * Routes permission results by request code: 89 loads contacts, 1888 dials the saved number,
     * 8888 opens the camera only when all three permissions are granted, 9888 opens the gallery
     * when the first is granted, and 9999 handles a location denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (requestCode == 89) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadContacts();
            }
        } else if (requestCode == 1888) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                dialPhone(phoneNumber);
            }
        } else if (requestCode == 8888) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    grantResults.length > 0 && grantResults[1] == PackageManager.PERMISSION_GRANTED &&
                    grantResults.length > 0 && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            }
        } else if (requestCode == 9888) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery();
            }
        } else if (requestCode == 9999) {
            // A denial of either location permission: on the Step2AssignFragment screen the
            // pick-up location dialog is dismissed; anywhere else, place order is put back in the
            // frame.
            if (grantResults.length > 1 && (grantResults[0] == PackageManager.PERMISSION_DENIED || grantResults[1] == PackageManager.PERMISSION_DENIED)) {

                if (getCurrentFragment() instanceof Step2AssignFragment) {


                    LocationChooseDialogFragment dialogFragment = (LocationChooseDialogFragment) fragmentManager.findFragmentByTag("PICK_UP_LOCATION");

                    if (dialogFragment != null) {
                        dialogFragment.dismissAllowingStateLoss();
                    }


                } else {

                    // Looked up in section 1's stack explicitly, and a new instance is pushed
                    // there if none exists.
                    Fragment fragment = findFragmentByTag(1, "Bookadelievery");
                    if (fragment == null) {
                        fragment = new Step1PlaceOrderFragment();
                        fragmentStacks.get(1).push(fragment);
                    }

                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    ft.replace(content_frame.getId(), fragment, "Bookadelievery");
                    ft.addToBackStack("Bookadelievery");
                    // commitAllowingStateLoss lets the transaction go through even if this
                    // callback arrives after state was saved.
                    ft.commitAllowingStateLoss();

                    fragmentManager.executePendingTransactions();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showMessage("SPLASH");
    }

    /**
     * Forwards focus changes to the top fragment of the current section when it implements
     * WindowFocusCallback.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Fragment fragment = getCurrentFragment();

        if (fragment instanceof WindowFocusCallback) {
            ((WindowFocusCallback) fragment).onWindowFocusChanged(hasFocus);
        }
    }

    /**
     * Empties the current section's stack after one back-stack pop per entry, for example three
     * pops for a stack of three.
     */
    public void clearCurrentStack() {
        Stack<Fragment> fragmentStack = fragmentStacks.get(currentMenuId);
        if (fragmentStack != null && fragmentStack.size() > 0) {
            Fragment fragment = fragmentStack.lastElement();
            if (fragmentStack != null && fragmentStack.size() > 0) {
                for (int i = 0; i < fragmentStack.size(); i++) {
                    Fragment item = fragmentStack.get(i);

                    FragmentManager manager = getFragmentManager();
                    manager.popBackStackImmediate();

                }

                fragmentStack.removeAllElements();
            }
        }
    }


    /**
     * Removes the top of the current stack. If one remains, it pops the back stack and replaces
     * the frame with the new top; if the stack becomes empty, it shows a toast and finishes. For
     * example, [A, B] leaves A showing, while [A] ends the activity.
     */
    public void popFragment() {
        Stack<Fragment> fragmentStack = fragmentStacks.get(currentMenuId);
        if (fragmentStack != null && fragmentStack.size() > 0) {

            Fragment fragment = fragmentStack.lastElement();
            fragmentStack.remove(fragmentStack.size() - 1);

            if (fragmentStack.size() > 0) {
                Fragment fragment2 = fragmentStack.lastElement();

                FragmentTransaction transaction = fragmentManager.beginTransaction();
                fragmentManager.popBackStack();

                transaction.replace(content_frame.getId(), fragment2);
                transaction.commit();
                fragmentManager.executePendingTransactions();
            } else {

                Toast.makeText(MainActivity.this, "Main finish", Toast.LENGTH_SHORT).show();
                finish();
            }

        }

    }

    /**
     * Restores the saved title and hides the header overlay shown by showOverlay.
     */
    public void hideOverlay() {

        AppUtils.setupActionBar(this, AppConstants.pendingMessage, true, false, true, false, null, 0);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }

        YoYo.with(Techniques.FadeOut).duration(AppConstants.animationDurationMs).playOn(RelTrans);

    }

    public void onAssignmentClosed() { assignmentActive = false; }

    /**
     * Step indicator: the current step uses the selected drawable, earlier steps the completed one
     * and later steps the plain selector; each of the three methods also makes RelRadio visible.
     */
    public void showStepOne() {
        RelRadio.setVisibility(View.VISIBLE);
        btn_arrange_delivery_step_01.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.radio_placeorder_selected));
        btn_arrange_delivery_step_02.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.header_selecter));
        btn_arrange_delivery_step_03.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.header_selecter));
    }

    public void showStepTwo() {
        RelRadio.setVisibility(View.VISIBLE);
        btn_arrange_delivery_step_01.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.radio_completed));
        btn_arrange_delivery_step_02.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.radio_placeorder_selected));
        btn_arrange_delivery_step_03.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.header_selecter));
    }

    public void showStepThree() {
        RelRadio.setVisibility(View.VISIBLE);
        btn_arrange_delivery_step_01.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.radio_completed));
        btn_arrange_delivery_step_02.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.radio_completed));
        btn_arrange_delivery_step_03.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.radio_placeorder_selected));
    }

    /**
     * Creates the adapter over the same menuItems list, so later edits show after
     * notifyDataSetChanged; it must run after rebuildSideMenu has put the header at position 0. It
     * then sets the header for the login state and attaches the drawer toggle to the DrawerLayout.
     */
    public void setupDrawer() {
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvLeftDrawer.setLayoutManager(layoutManager);
        rvLeftDrawer.setHasFixedSize(true);
        menuAdapter = new SideMenuRecyclerAdapter(this, menuItems, this, this);
        rvLeftDrawer.setAdapter(menuAdapter);

        if (sessionManager.isLoggedIn()) {
            headerItem.setGuestDescriptionVisibility(View.GONE);
            headerItem.setLoginBtnVisibility(View.GONE);
            if (sessionManager.getCustomerInfo() != null) {
                headerItem.setCustomerName(sessionManager.getCustomerInfo().getCustomer_name());
            }

        } else {
            headerItem.setGuestDescriptionVisibility(View.VISIBLE);
            headerItem.setLoginBtnVisibility(View.VISIBLE);
            headerItem.setCustomerName(getString(R.string.label_Guest));
        }


        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);

        drawerToggle = new NavDrawerToggle(this, mDrawerLayout, rvLeftDrawer, R.drawable.ic_menu_black_24dp_with_left_padding,
                R.string.side_nav_drawer_open, R.string.side_nav_drawer_close) {
        };

        mDrawerLayout.setDrawerListener(drawerToggle);

        SideMenuItem hI = menuAdapter.getItem(0);

        if (hI != null) {
            hI.setHeaderItem(headerItem);
            menuItems.set(0, hI);

        }
        menuAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a camera intent that writes into tempPhotoFile through a FileProvider URI whose
     * authority is the package name plus ".provider", which must match the provider declared for
     * the app. With storage unmounted, the fallback URI from FileUriConstants is used. Request
     * code 2 resumes in onActivityResult, and a missing camera app is only logged.
     */
    public void openCamera() {
        createTempPhotoFile();
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        Uri tempUri = null;

        try {

            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
                tempUri = FileProvider.getUriForFile(this, this.getApplicationContext().getPackageName() + ".provider", tempPhotoFile);
            else
                tempUri = FileUriConstants.fallbackUri;

            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
            takePictureIntent.putExtra("return-data", true);
            startActivityForResult(takePictureIntent, 2);
        } catch (ActivityNotFoundException e) {
            Timber.d("cannot take picture :: " + e.getMessage());
        }
    }

    /**
     * Re-creates SessionManager to re-read the stored session, refreshes the header name, and
     * replaces position 5 (my profile in the signed-in layout) with an unselected item before
     * copying the header into position 0.
     */
    public void reloadSession() {
        sessionManager = new SessionManager(this);

        if (sessionManager.getCustomerInfo() != null) {
            headerItem.setCustomerName(sessionManager.getCustomerInfo().getCustomer_name());
            menuItems.set(5, new SideMenuItem(5, getString(R.string.side_nav_my_profile), R.drawable.side_navi_profile, 1, 0, true, false, null));
        }

        SideMenuItem hI = menuAdapter.getItem(0);

        if (hI != null) {
            hI.setHeaderItem(headerItem);
            menuItems.set(0, hI);

        }

        menuAdapter.notifyDataSetChanged();
    }
}
