/*
 * Shows and edits the signed-in customer's profile. On the first view creation it fetches the
 * customer record through ProfileRepository and fills the edit fields, and the update button sends
 * the edited values back. Tapping the picture opens a choose-photo dialog whose result arrives in
 * onSelectionChanged. The camera and gallery choices load the chosen file, remove loads a bundled
 * default drawable, and all three then go through uploadPhoto, which Base64-encodes the bitmap off
 * the main thread and uploads it. After a successful upload or update, the customer info is stored
 * in SessionManager, and a stored picture update time keys Glide's cache so that a changed photo
 * is fetched again.
 */
package com.obsatix.fastfast.fragments.myprofile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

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
import com.obsatix.fastfast.base.BaseFragment;
import com.obsatix.fastfast.callbacks.SelectionListener;
import com.obsatix.fastfast.dialogs.DialogChangePassword;
import com.obsatix.fastfast.dialogs.DialogChoosePhoto;
import com.obsatix.fastfast.dialogs.DialogOK;
import com.obsatix.fastfast.entitties.APIentities.GetUserInfo;
import com.obsatix.fastfast.entitties.APIentities.ParcelImageListEntity;
import com.obsatix.fastfast.entitties.ActionItem;
import com.obsatix.fastfast.data.ProfileRepository;
import com.obsatix.fastfast.data.SessionManager;
import com.obsatix.fastfast.utlities.AppConstants;
import com.obsatix.fastfast.utlities.AppUtils;
import com.obsatix.fastfast.utlities.BitmapBase64Encoder;
import com.obsatix.fastfast.views.CustomEditView;
import com.obsatix.fastfast.views.CustomTextView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.login.LoginManager;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * To manage user profile.
 */
public class MyProfileFragment extends BaseFragment {

    protected LinearLayout LinChnagePass;
    protected CircleImageView img_pic;
    protected ProgressBar profilePictureProgressBar;
    protected CustomTextView tvEmail;
    protected CustomEditView etEmail;
    protected CustomTextView tvName;
    protected CustomEditView etName;
    protected CustomTextView tvMobileNumber;
    protected CustomEditView etMobileNumber;
    protected CustomTextView tvPhone;
    protected CustomEditView etPhone;
    protected CustomTextView tvCountry;
    protected CustomEditView etCountry;
    protected CustomTextView tvCompany;
    protected CustomEditView etCompany;
    protected RelativeLayout RelOver;
    protected LinearLayout LinUpdateProfile;
    /**
     * Kept for the fragment's lifetime, so onCreateView inflates, binds, sets up and loads data
     * only when this is still null, and later calls reuse it.
     */
    private View rootView;
    private ProfileRepository userApi;
    private Context context;
    /**
     * Holds the latest response from whichever server call finished last: load, update or photo
     * upload. Each callback overwrites it.
     */
    private GetUserInfo userInfo;
    private SessionManager sessionManager;
    private DialogChangePassword changePasswordDialog;
    private DialogOK okDialog;
    private DialogChoosePhoto choosePhotoDialog;
    /**
     * Holds the Base64-encoding subscriptions started by uploadPhoto. onDestroyView clears them,
     * which disposes any that are still running.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Built in setupViews and handed to DialogChoosePhoto when that dialog is first created.
     */
    private ArrayList<ActionItem> photoActions;

    /**
     * Decodes a drawable resource into a Bitmap and uploads it as the profile photo. The
     * current-time signature gives every call a new cache key, so Glide never returns an earlier
     * cached result for the same resource id.
     */
    private void loadResourceImage(int resId) {
        Glide.with(context)
                .asBitmap()
                .load(resId)
                .signature(new ObjectKey(Long.toString(System.currentTimeMillis()))).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                uploadPhoto(resource);
            }

            // The bitmap is passed straight to uploadPhoto and not kept, so there is nothing to
            // release here.
            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });
    }

    /**
     * Encoding runs on the io scheduler and the result is observed on the main thread, where the
     * repository call and UI updates happen. An encoding error is mapped to an empty string, and
     * that string is still wrapped and sent.
     */
    private void uploadPhoto(Bitmap bitmap) {
        disposables.add(BitmapBase64Encoder.encodeBitmapToBase64(bitmap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(throwable -> {
                    // handle failure at this point
                    return "";
                })
                .subscribe(fileInBase64 -> {

                    ParcelImageListEntity imageListEntity = new ParcelImageListEntity(fileInBase64);
                    userApi.uploadProfileImage(context, imageListEntity, uploadImageResponseBean -> {
                        userInfo = uploadImageResponseBean;
                        if (userInfo != null) {

                            if (userInfo.getErrorCode() == 0) {
                                // The session and picture are updated only when the response
                                // carries a non-blank photo URL. Otherwise nothing changes, and
                                // the spinner shown before loading stays visible.
                                if (AppUtils.isNotBlank(userInfo.getCustomer_info().getCustomer_photo())) {
                                    // The time must be stored before showProfilePicture runs,
                                    // because that method reads it as the Glide signature. A new
                                    // time gives a new cache key, so the same URL is downloaded
                                    // again instead of showing the old photo.
                                    sessionManager.setProfilePictureUpdateTime(System.currentTimeMillis());
                                    sessionManager.saveCustomerInfo(userInfo.getCustomer_info());
                                    showProfilePicture(true, userInfo.getCustomer_info().getCustomer_photo());
                                    onProfileUpdated();
                                }
                            } else {
                                // A non-zero error code means the server refused the upload, so
                                // its own message is shown.
                                okDialog = new DialogOK(context
                                        , ""
                                        , userInfo.getMessage()
                                        , AppConstants.codeDialogOk
                                        , this);
                                okDialog.show();
                            }

                        } else {
                            // A null response is reported with the generic unexpected-error text.
                            okDialog = new DialogOK(context
                                    , ""
                                    , context.getString(R.string.error_unExpected)
                                    , AppConstants.codeDialogOk
                                    , this);
                            okDialog.show();
                        }
                    });
                }));
    }

    /**
     * With status true, loads url into img_pic using the stored update time as the cache key. With
     * status false, hides the picture and shows the spinner. INVISIBLE keeps the picture's layout
     * space, so the screen does not shift while loading.
     */
    private void showProfilePicture(boolean status, String url) {
        if (status) {
            long time = sessionManager.getProfilePictureUpdateTime();
            RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                    .load(url)
                    .signature(new ObjectKey(String.valueOf(time)))
                    .listener(new RequestListener<Drawable>() {
                        // Returning false lets Glide run its normal failure handling. Visibility
                        // is not changed here, so the spinner stays up after a failure.
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The picture is revealed only once the image has arrived. Returning
                            // false still lets Glide set the drawable into img_pic.
                            img_pic.setVisibility(View.VISIBLE);
                            profilePictureProgressBar.setVisibility(View.GONE);
                            return false;
                        }
                    });
            requestBuilder.into(img_pic);
        } else {
            img_pic.setVisibility(View.INVISIBLE);
            profilePictureProgressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Works like loadResourceImage, but the source is a path or URL, here the file path returned
     * by the camera or gallery.
     */
    private void loadPhotoFromUrl(String url) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .signature(new ObjectKey(Long.toString(System.currentTimeMillis()))).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                uploadPhoto(resource);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });
    }

    /**
     * The spinner is shown first, so the old picture is hidden while the new file loads and
     * uploads.
     */
    private void handleSelectedPhoto(String url) {
        showProfilePicture(false, "");
        loadPhotoFromUrl(url);
    }

    /**
     * Fills the form from the server record. A null response or a non-zero error code shows a
     * dialog and leaves the fields unchanged.
     */
    private void loadUserInfo() {
        userApi.getUserInfo(context, userInfo -> {
            this.userInfo = userInfo;
            if (this.userInfo == null) {
                okDialog = new DialogOK(context, "", context.getString(R.string.error_unExpected), AppConstants.codeDialogOk, this);
                okDialog.show();
            } else if (this.userInfo.getErrorCode() == 0) {
                etEmail.setText(this.userInfo.getCustomer_info().getCustomer_email());
                etName.setText(this.userInfo.getCustomer_info().getCustomer_name());
                etMobileNumber.setText(this.userInfo.getCustomer_info().getCustomer_mobile());
                etPhone.setText(this.userInfo.getCustomer_info().getCustomer_office_phone());
                // The country field is always set from a string resource, whatever the response
                // contains.
                etCountry.setText(getString(R.string.singapore));
                etCompany.setText(this.userInfo.getCustomer_info().getCompany_name());
                // With a blank photo URL, showProfilePicture is not called and img_pic keeps its
                // layout default.
                if (AppUtils.isNotBlank(this.userInfo.getCustomer_info().getCustomer_photo())) {
                    showProfilePicture(true, this.userInfo.getCustomer_info().getCustomer_photo());
                }
            } else {
                okDialog = new DialogOK(context
                        , ""
                        , this.userInfo.getMessage()
                        , AppConstants.codeDialogOk
                        , this);
                okDialog.show();
            }
        });
    }

    /**
     * Removing uploads the bundled default image as the new photo. The server photo is replaced,
     * not deleted.
     */
    private void removeProfilePicture() {
        showProfilePicture(false, "");
        loadResourceImage(R.drawable.default_profile);
    }

    /**
     * Sends only name, mobile, phone and company plus the session token. Email and country are not
     * sent. The token is added only when the session holds customer info; otherwise the map has
     * four entries.
     */
    private void updateProfile() {
        Map<String, String> parameters = new HashMap<>(5);
        if (sessionManager.getCustomerInfo() != null) {
            parameters.put("customer_token", sessionManager.getCustomerInfo().getCustomer_token());
        }
        parameters.put("customer_name", etName.getText().toString());
        parameters.put("customer_mobile", etMobileNumber.getText().toString());
        parameters.put("customer_phone", etPhone.getText().toString());
        parameters.put("company_name", etCompany.getText().toString());

        //UpdateProfile
        userApi.updateProfile(context, parameters, userInfo -> {

            // On success, the form is refilled from the server's copy, not the typed values, and
            // the session is updated so it matches.
            this.userInfo = userInfo;
            if (this.userInfo != null) {
                if (this.userInfo.getErrorCode() == 0) {
                    etEmail.setText(this.userInfo.getCustomer_info().getCustomer_email());
                    etName.setText(this.userInfo.getCustomer_info().getCustomer_name());
                    etMobileNumber.setText(this.userInfo.getCustomer_info().getCustomer_mobile());
                    etPhone.setText(this.userInfo.getCustomer_info().getCustomer_office_phone());
                    etCountry.setText(getString(R.string.singapore));
                    etCompany.setText(this.userInfo.getCustomer_info().getCompany_name());
                    sessionManager.saveCustomerInfo(this.userInfo.getCustomer_info());
                    onProfileUpdated();
                } else {
                    okDialog = new DialogOK(context
                            , ""
                            , this.userInfo.getMessage()
                            , AppConstants.codeDialogOk
                            , this);
                    okDialog.show();
                }
            } else {
                okDialog = new DialogOK(context
                        , ""
                        , context.getString(R.string.error_unExpected)
                        , AppConstants.codeDialogOk
                        , this);
                okDialog.show();
            }

        });
    }

    /**
     * Routes results from the password dialog, the choose-photo dialog and the camera or gallery
     * requests, told apart by requestCode.
     */
    @Override
    public void onSelectionChanged(Object object
            , int requestCode
            , Object data
            , int returnCode
            , int extraCode) {

        if (requestCode == AppConstants.codeChangePassword) {
            if (changePasswordDialog != null) {
                changePasswordDialog.dismiss();
            }
            // Fades out the overlay that onClick faded in when the password dialog opened.
            YoYo.with(Techniques.FadeOut).duration(750).playOn(RelOver);
            switch (returnCode) {
                case 300:
                    break;
                case 700:
                    changePasswordDialog.dismiss();
                    break;
            }
        } else if (requestCode == AppConstants.codeChoosePhoto) {
            // The choose-photo dialog reports 1 for camera, -1 for gallery and -2 for remove. The
            // camera and gallery requests pass 1100 and 1200, which come back below as returnCode
            // with requestCode 1000.
            if (returnCode == 1) {
                // takePhoto and pickFromGallery only forward to the permission requests, and the
                // picked file comes back later through the requestCode 1000 branch.
                takePhoto(this, 1100);
            } else if (returnCode == -1) {
                pickFromGallery(this, 1200);
            } else if (returnCode == -2) {
                Timber.d("Remove Image");
                removeProfilePicture();
            }
        } else if (requestCode == 1000) {
            // With requestCode 1000, object carries the chosen file path. Null or empty paths
            // are ignored.
            String filePath = (String) object;
            if (filePath != null && !filePath.isEmpty()) {
                if (returnCode == 1100 || returnCode == 1200) {
                    handleSelectedPhoto(filePath);
                }
            }
        }
    }

    /**
     * No status updates are acted on by this screen.
     */
    @Override
    public void onStatusChanged(String status
            , int requestCode) {

    }

    @Override
    public void onStatusChangedDetailed(String status
            , int requestCode
            , int reserved) {
    }

    /**
     * initiate arguments variables
     */
    public void readArguments() {
        Bundle args = getArguments();
    }

    /**
     * Uses views bound by ButterKnife, so it must run after binding. It also creates
     * sessionManager, which every later server callback relies on.
     */
    public void setupViews() {
        // With ADJUST_PAN, the window pans instead of resizing when the keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Session manager
        sessionManager = new SessionManager(context);
        // Each label view is paired with its edit field and label text.
        AppUtils.attachHintAnimator(context, tvEmail, etEmail, getString(R.string.label_email));
        AppUtils.attachHintAnimator(context, tvName, etName, getString(R.string.label_Name));
        AppUtils.attachHintAnimator(context, tvMobileNumber, etMobileNumber, getString(R.string.label_Mobile));
        AppUtils.attachHintAnimator(context, tvPhone, etPhone, getString(R.string.label_contact));
        AppUtils.attachHintAnimator(context, tvCountry, etCountry, getString(R.string.label_Country));
        AppUtils.attachHintAnimator(context, tvCompany, etCompany, getString(R.string.label_company));
        photoActions = new ArrayList<>();
        photoActions.add(new ActionItem(1, "Take photo", R.drawable.ic_camera));
        photoActions.add(new ActionItem(2, "Attach photo", R.drawable.ic_insert_photo));
        photoActions.add(new ActionItem(3, "Remove photo", R.drawable.ic_insert_photo));
        // All three clicks go to onClick, which tells them apart by view identity.
        img_pic.setOnClickListener(this);
        LinChnagePass.setOnClickListener(this);
        LinUpdateProfile.setOnClickListener(this);
    }

    /**
     * view click listeners
     */
    @Override
    public void onClick(View view) {
        if (view == LinChnagePass) {
            // The overlay is shown behind the password dialog and faded out again in
            // onSelectionChanged.
            YoYo.with(Techniques.FadeIn).duration(750).playOn(RelOver);
            RelOver.setVisibility(View.VISIBLE);
            changePasswordDialog = new DialogChangePassword(context
                    , AppConstants.codeChangePassword
                    , this);

            changePasswordDialog.show();
        } else if (view == img_pic) {
            // The photo dialog is created once and reused on later taps. The password dialog is
            // created anew on each tap.
            if (choosePhotoDialog == null) {
                choosePhotoDialog = new DialogChoosePhoto(context
                        , AppConstants.codeChoosePhoto
                        , this
                        , photoActions);
            }
            choosePhotoDialog.show();
        } else if (view == LinUpdateProfile) {
            updateProfile();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu
            , MenuInflater inflater) {
        // Clearing first removes items left by other fragments before this menu is inflated.
        menu.clear();
        inflater.inflate(R.menu.profile_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
        SpannableString s = new SpannableString("Log out");
        // The span covers the whole title, from 0 to its length, so the entire "Log out" text is
        // red.
        s.setSpan(new ForegroundColorSpan(Color.RED), 0, s.length(), 0);
        MenuItem logoutMenuItem = menu.findItem(R.id.action_logout);
        logoutMenuItem.setTitle(s);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater
            , ViewGroup container
            , Bundle savedInstanceState) {
        // Context is refreshed on every call, even when the cached rootView is reused.
        context = getActivity();
        setActivity(getActivity());
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_myprofile, null);
            ButterKnife.bind(this
                    , rootView);
            readArguments();
            showMessage("STATUS");
            setupViews();
            // Created after setupViews and before loadUserInfo, which calls it straight away.
            userApi = new ProfileRepository(context);
            loadUserInfo();
        } else {
            // A View can have only one parent, so the cached view is detached from its old
            // container before it is returned again.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
        setHasOptionsMenu(true);
        // The view must be focusable and focused to receive key events through the listener below.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener((view, keyCode, event) -> {

            // Acting only on ACTION_UP runs goBack once per press. Returning true consumes the
            // event, so the default back handling does not also run.
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                goBack();
                return true;
            }
            return false;
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes pending encodings but leaves the container usable, so uploads still work
        // when the cached view is shown again.
        disposables.clear();
    }

    // As in Step1PlaceOrderFragment's photo menu: requestCameraAccess opens the camera,
    // requestStoragePermission the gallery.
    private void takePhoto(SelectionListener listener, int requestCode) { requestCameraAccess(listener, requestCode); }

    private void pickFromGallery(SelectionListener listener, int requestCode) { requestStoragePermission(listener, requestCode); }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Signs out of the Facebook SDK session, then runs the app's own logout. The item is
            // still passed to super afterwards.
            case R.id.action_logout:
                LoginManager.getInstance().logOut();
                logout();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the title and transparent bar are restored when returning from
        // other screens.
        AppUtils.setupActionBar(context
                , getString(R.string.MyProfile)
                , true
                , false
                , true
                , false
                , new ColorDrawable(Color.TRANSPARENT)
                , 0);
    }
}
