/*
 * Shows a full-screen form where the user enters or edits a saved address with a recipient name
 * and phone number, then sends an add, update or remove request and reports the outcome.
 * onCreateView binds the views, starts loading friends for name suggestions, reads the arguments
 * and then configures the form. readArguments must run before setupViews, because mode and
 * bookmark decide the header, the delete button and the prefill. The address field cannot be typed
 * into: tapping it opens a location picker whose result replaces the shared destination, and that
 * destination supplies address, postal code and coordinates to the save request. Server replies
 * arrive in onStatusChangedDetailed, keyed by request code; on success the bookmarks are reloaded,
 * the dialog closes and the listener receives bookmarkChangedCode.
 */
package com.obsatix.fastfast.fragments.favourites;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.adapters.FriendAutoCompleteAdapter;
import com.obsatix.fastfast.api.ApiClient;
import com.obsatix.fastfast.callbacks.SelectionListener;
import com.obsatix.fastfast.callbacks.StatusListener;
import com.obsatix.fastfast.data.BookmarkLoader;
import com.obsatix.fastfast.data.ContactsRepository;
import com.obsatix.fastfast.data.SessionManager;
import com.obsatix.fastfast.dialogs.DialogOK;
import com.obsatix.fastfast.dialogs.DialogYesNo;
import com.obsatix.fastfast.entitties.APIentities.AddBookMarkList;
import com.obsatix.fastfast.entitties.APIentities.BookmarkListEntity;
import com.obsatix.fastfast.entitties.APIentities.Entity;
import com.obsatix.fastfast.entitties.Destination;
import com.obsatix.fastfast.entitties.Friend;
import com.obsatix.fastfast.fragments.placeorder.LocationChooseDialogFragment;
import com.obsatix.fastfast.network.request.AddOrUpdateBookmarkRequest;
import com.obsatix.fastfast.network.request.RemoveBookmarkRequest;
import com.obsatix.fastfast.utlities.AppConstants;
import com.obsatix.fastfast.utlities.AppUtils;
import com.obsatix.fastfast.utlities.RequestCodes;
import com.obsatix.fastfast.views.CustomEditView;
import com.obsatix.fastfast.views.CustomTextView;
import com.google.gson.GsonBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;

/**
 * Dialog for adding, editing or deleting a saved address bookmark. The mode argument picks the
 * flow: editModeValue edits an existing bookmark, newModeValue starts blank, prefilledModeValue starts a new
 * bookmark prefilled from a passed one.
 */
public class AddressNewOrEditDialogFragment extends DialogFragment implements StatusListener, SelectionListener, View.OnClickListener {

    /**
     * Assigned from getContext in onCreateView and used by every dialog, adapter and request
     * created afterwards.
     */
    private Context context;
    private SessionManager session;
    /**
     * Compared against editModeValue, newModeValue and prefilledModeValue; 0 when no arguments
     * were passed.
     */
    private int mode;
    private LocationChooseDialogFragment locationDialog;
    /**
     * Receives bookmarkChangedCode after a successful add, update or remove, so it must be set
     * through setListener before the dialog is shown.
     */
    private SelectionListener listener;
    private BookmarkListEntity bookmark;
    /**
     * Sent with update and remove requests; it comes from the arguments under a literal key rather
     * than an AppConstants key.
     */
    private String bookmarkId;
    private AddBookMarkList bookmarkList;
    /**
     * Name-value form of the request fields, cleared and rebuilt on each save or delete
     * confirmation.
     */
    private ArrayList<NameValuePair> requestParams;
    /**
     * Holds address, postal code and coordinates for the save request; created empty in
     * setupViews, then filled by fillFromBookmark or replaced by the location picker.
     */
    private Destination destination;
    private DialogOK errorDialog;
    private FriendAutoCompleteAdapter friendsAdapter;
    private ArrayList<Friend> friends;
    /**
     * The adapter's current items after typing has filtered them, so a dropdown position indexes
     * this list rather than friends.
     */
    private ArrayList<Friend> filteredFriends;
    /**
     * Holds the friends subscription so onDestroy can dispose it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private ContactsRepository storage;
    RelativeLayout layoutToolBar;
    ImageButton ibtn_Delete;
    RelativeLayout RelBack;
    CustomTextView tvHeader;
    CustomTextView tvAddress;
    CustomEditView etAddress;
    CustomTextView tvPlaceName;
    CustomEditView etPlaceName;
    CustomTextView tvUnitNumber;
    CustomEditView etUnitNumber;
    CustomTextView tvName;
    AutoCompleteTextView etName;
    CustomTextView tvPhone;
    CustomEditView etPhone;
    LinearLayout btnSave;

    public AddressNewOrEditDialogFragment() {
    }

    /**
     * Reads friends on an io thread and attaches the suggestion adapter to etName on the main
     * thread. An error becomes an empty list, so the adapter is still attached and simply offers
     * no suggestions. storage must already exist; it is created in onCreate, which runs before
     * onCreateView calls this.
     */
    private void loadFriends() {
        disposables.add(storage.getFriends()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(error -> {
                    return new ArrayList<>();
                })
                .subscribe(friendList -> {
                    // The cast requires the emitted list to be an ArrayList; any other List type
                    // would throw ClassCastException here.
                    friends = (ArrayList<Friend>) friendList;
                    friendsAdapter = new FriendAutoCompleteAdapter(context,
                            R.layout.row_friend, friends);

                    etName.setAdapter(friendsAdapter);
                    etName.setOnItemClickListener((parent, view, position, id) -> {
                        // Typing can narrow, say, ten friends to two, and position 1 then means
                        // the second of those two, which only the adapter's filtered items
                        // reflect.
                        filteredFriends = friendsAdapter.getItems();
                        etName.setText(filteredFriends.get(position).getName());
                        // The stored number is normalised before it fills the phone field, so the
                        // shown value can differ from the saved contact.
                        String phoneNumber = AppUtils.normalizePhoneNumber(filteredFriends.get(position).getPhoneNumber());
                        etPhone.setText(phoneNumber);
                    });
                }));
    }

    public static AddressNewOrEditDialogFragment newInstance() {
        return new AddressNewOrEditDialogFragment();
    }

    /**
     * Copies the passed bookmark into both the form and destination; postal code and coordinates
     * go only into destination because the form has no fields for them. With no bookmark nothing
     * changes. destination must be created first, which setupViews does before calling this.
     */
    private void fillFromBookmark() {
        if (bookmark != null) {
            etAddress.setText(bookmark.getAddress());
            etPlaceName.setText(bookmark.getAddress_display_name());
            etUnitNumber.setText(bookmark.getUnit_number());
            etName.setText(bookmark.getRecipient_name());
            etPhone.setText(bookmark.getContact_number());

            destination.setDest_address_display_name(bookmark.getAddress_display_name());
            destination.setDest_address(bookmark.getAddress());
            destination.setDest_unit_number(bookmark.getUnit_number());
            destination.setDest_postal_code(bookmark.getPostal_code());
            destination.setDest_address_latitude(bookmark.getAddress_latitude());
            destination.setDest_address_longitude(bookmark.getAddress_longitude());
        }
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Only pickLocationCode is handled. The whole destination is replaced, so any unit number or
     * postal code copied from a bookmark gives way to the picked location's values; the unit
     * number field itself is left as typed.
     */
    @Override
    public void onSelectionChanged(Object object, int code, Object value, int type, int reserved) {
        if (code == AppConstants.pickLocationCode) {
            // The picker must pass a Destination as the selected object, or this cast throws.
            destination = (Destination) object;
            etAddress.setText(destination.getDest_address());
            etPlaceName.setText(destination.getDest_address_display_name());
        }
    }

    @Override
    public void onStatusChanged(String status, int status_code) {
    }

    /**
     * Add and update replies are handled identically; an errorCode of 0 means success, and any
     * other code shows the server's message in an OK dialog.
     */
    @Override
    public void onStatusChangedDetailed(String status, int status_code, int reserved) {
        if (status_code == RequestCodes.addBookmarkCode) {
            // Gson returns null for an empty reply, which falls through to the generic
            // unexpected-error message.
            bookmarkList = new GsonBuilder().create().fromJson(status, AddBookMarkList.class);
            if (bookmarkList != null) {
                if (bookmarkList.getErrorCode() == 0) {

                    BookmarkLoader loader = new BookmarkLoader();
                    // Reloads the bookmark list through BookmarkLoader before the dialog closes.
                    loader.loadBookmarks(context, null);
                    // The dialog closes and the listener is told only when the reply carries a
                    // bookmark; a success without one leaves the form open.
                    if (bookmarkList.getBookmark() != null) {
                        dismiss();
                        listener.onSelectionChanged(null, AppConstants.bookmarkChangedCode, 0, 0, 0);
                    }

                } else {
                    errorDialog = new DialogOK(context, "", bookmarkList.getMessage(), AppConstants.dialogOkCode, this);
                    errorDialog.show();
                }
            } else {
                errorDialog = new DialogOK(context, "", context.getString(R.string.error_unExpected), AppConstants.dialogOkCode, this);
                errorDialog.show();
            }

        } else if (status_code == RequestCodes.updateBookmarkCode) {
            bookmarkList = new GsonBuilder().create().fromJson(status, AddBookMarkList.class);
            if (bookmarkList != null) {
                if (bookmarkList.getErrorCode() == 0) {
                    BookmarkLoader loader = new BookmarkLoader();
                    loader.loadBookmarks(context, null);
                    if (bookmarkList.getBookmark() != null) {
                        dismiss();
                        listener.onSelectionChanged(null, AppConstants.bookmarkChangedCode, 0, 0, 0);
                    }

                } else {
                    errorDialog = new DialogOK(context, "", bookmarkList.getMessage(), AppConstants.dialogOkCode, this);
                    errorDialog.show();
                }
            } else {
                errorDialog = new DialogOK(context, "", context.getString(R.string.error_unExpected), AppConstants.dialogOkCode, this);
                errorDialog.show();
            }

        } else if (status_code == RequestCodes.removeBookmarkCode) {
            // Remove replies are parsed as a plain Entity because only the error code and message
            // are read; on success the dialog closes unconditionally.
            Entity entity = new GsonBuilder().create().fromJson(status, Entity.class);
            if (entity != null) {
                if (entity.getErrorCode() == 0) {
                    BookmarkLoader loader = new BookmarkLoader();
                    loader.loadBookmarks(context, null);
                    dismiss();
                    listener.onSelectionChanged(null, AppConstants.bookmarkChangedCode, 0, 0, 0);

                } else {
                    errorDialog = new DialogOK(context, "", entity.getMessage(), AppConstants.dialogOkCode, this);
                    errorDialog.show();
                }
            } else {
                errorDialog = new DialogOK(context, "", context.getString(R.string.error_unExpected), AppConstants.dialogOkCode, this);
                errorDialog.show();
            }

        }
    }

    /**
     * Called from onCreateView. A missing mode stays 0, which matches none of the three flows.
     */
    public void readArguments() {
        if (getArguments() != null) {
            mode = getArguments().getInt(AppConstants.fromValueKey);
            bookmarkId = getArguments().getString("VALUE_BOOKMARK_ID");
            // Null in new mode; fillFromBookmark tolerates that.
            bookmark = getArguments().getParcelable(AppConstants.addressEntityKey);
        }
    }

    /**
     * Needs bound views and the values from readArguments. destination and session are created
     * here before fillFromBookmark or a save uses them.
     */
    public void setupViews() {
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        requestParams = new ArrayList<>();
        destination = new Destination();
        session = new SessionManager(context);
        AppUtils.attachHintAnimator(context, tvAddress, etAddress, context.getString(R.string.label_Address));
        AppUtils.attachHintAnimator(context, tvPlaceName, etPlaceName, context.getString(R.string.label_company_place_no));
        AppUtils.attachHintAnimator(context, tvUnitNumber, etUnitNumber, context.getString(R.string.label_unit_no));
        AppUtils.attachHintAnimator(context, tvName, etName, context.getString(R.string.label_Name));
        AppUtils.attachHintAnimator(context, tvPhone, etPhone, context.getString(R.string.label_contact));
        // Focusable but with a null key listener, so the keyboard cannot edit the address; a click
        // opens the location picker instead.
        etAddress.setFocusable(true);
        etAddress.setFocusableInTouchMode(true);
        etAddress.setKeyListener(null);
        etAddress.setOnClickListener(this);

        // Edit mode shows the delete button and prefills the form. Prefilled mode also prefills
        // but keeps the new-address header, and its save posts an add, so it creates a separate
        // bookmark.
        if (mode == AppConstants.editModeValue) {
            tvHeader.setText(R.string.label_edit_address);
            ibtn_Delete.setVisibility(View.VISIBLE);
            fillFromBookmark();

        } else if (mode == AppConstants.newModeValue) {
            tvHeader.setText(R.string.label_new_address);
        } else if (mode == AppConstants.prefilledModeValue) {
            tvHeader.setText(R.string.label_new_address);
            fillFromBookmark();

        }
        btnSave.setOnClickListener(this);
        ibtn_Delete.setOnClickListener(this);
        RelBack.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // All four checks run before the combined test, so every invalid field shows its error at
        // once rather than only the first.
        if (view == btnSave) {
            AppUtils.showEmptyError(context, etAddress, context.getString(R.string.isReqAddress));
            AppUtils.showEmptyError(context, etPlaceName, context.getString(R.string.isReqPlace));
            AppUtils.showEmptyError(context, etName, context.getString(R.string.isReqRecepient));
            AppUtils.validateMobileField(context, etPhone, context.getString(R.string.isReqContact));

            // The unit number is optional; it is not checked.
            if (AppUtils.isNotEmpty(etAddress)
                    && AppUtils.isNotEmpty(etPlaceName)
                    && AppUtils.isNotEmpty(etName)
                    && AppUtils.isValidMobile(etPhone)
                    ) {
                requestParams.clear();
                if (session.getCustomerInfo() != null) {
                    requestParams.add(new BasicNameValuePair("customer_token", session.getCustomerInfo().getCustomer_token()));

                }

                requestParams.add(new BasicNameValuePair("address_display_name", etPlaceName.getText().toString()));
                // Address, postal code and coordinates come from destination, not from the fields,
                // so a new address saved without using the picker sends whatever an empty
                // Destination holds.
                requestParams.add(new BasicNameValuePair("address", destination.getDest_address()));
                requestParams.add(new BasicNameValuePair("unit_number", etUnitNumber.getText().toString()));
                requestParams.add(new BasicNameValuePair("postal_code", destination.getDest_postal_code()));
                // Coordinates are sent as text, e.g. 1.3521 becomes "1.3521".
                requestParams.add(new BasicNameValuePair("address_latitude", Double.toString(destination.getDest_address_latitude())));
                requestParams.add(new BasicNameValuePair("address_longitude", Double.toString(destination.getDest_address_longitude())));
                requestParams.add(new BasicNameValuePair("recipient_name", etName.getText().toString()));
                requestParams.add(new BasicNameValuePair("contact_number", etPhone.getText().toString()));

                // Without a stored customer the token is left null, as in the delete request.
                AddOrUpdateBookmarkRequest addApiRequest = new AddOrUpdateBookmarkRequest(
                        session.getCustomerInfo() != null ? session.getCustomerInfo().getCustomer_token() : null,
                        etPlaceName.getText().toString(),
                        destination.getDest_address(),
                        etUnitNumber.getText().toString(),
                        destination.getDest_postal_code(),
                        Double.toString(destination.getDest_address_latitude()),
                        Double.toString(destination.getDest_address_longitude()),
                        etName.getText().toString(),
                        etPhone.getText().toString());

                // New and prefilled modes add. Edit mode updates only with a non-empty bookmarkId,
                // and mode 0 sends nothing.
                if (mode == AppConstants.newModeValue || mode == AppConstants.prefilledModeValue) {
                    ApiClient.addBookmark(context, RequestCodes.addBookmarkCode, this, addApiRequest, true);
                } else if (mode == AppConstants.editModeValue && !bookmarkId.equals("")) {
                    requestParams.add(new BasicNameValuePair("bookmark_id", bookmarkId));
                    addApiRequest.setBookmark_id(bookmarkId);
                    ApiClient.updateBookmark(context, RequestCodes.updateBookmarkCode, this,addApiRequest, true);
                }

            }

        } else if (view == ibtn_Delete) {
            // Deletion needs confirmation; the remove request is sent only from onYes.
            DialogYesNo dialogYesNo = new DialogYesNo(context,
                    getString(R.string.delete_address),
                    getString(R.string.dialog_confirm_proceed),
                    getString(R.string.dialog_button_No),
                    getString(R.string.dialog_button_yes),
                    new DialogYesNo.YesNoListener() {
                        @Override
                        public void onNo() {

                        }

                        @Override
                        public void onYes() {
                            requestParams.clear();
                            requestParams.add(new BasicNameValuePair("bookmark_id", bookmarkId));
                            // Stays null when no customer is stored, and the request is then built
                            // with a null token.
                            String token = null;
                            if (session.getCustomerInfo() != null) {
                                requestParams.add(new BasicNameValuePair("customer_token", session.getCustomerInfo().getCustomer_token()));
                                token = session.getCustomerInfo().getCustomer_token();
                            }
                            RemoveBookmarkRequest removeApiRequest = new RemoveBookmarkRequest(bookmarkId, token);
                            // The outer instance is passed as the callback, since this inside the
                            // anonymous listener would refer to the listener.
                            ApiClient.removeBookmark(context, RequestCodes.removeBookmarkCode, AddressNewOrEditDialogFragment.this, removeApiRequest, true);
                        }
                    });
            dialogYesNo.show();

        } else if (view == RelBack) {
            dismiss();

        } else if (view == etAddress) {
            // The picker is shown through the activity's fragment manager with this fragment as
            // its listener, so its result returns to onSelectionChanged under pickLocationCode.
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            locationDialog = LocationChooseDialogFragment.newInstance();
            locationDialog.setListener(this, AppConstants.pickLocationCode);
            locationDialog.onAttach(getActivity());
            Bundle args = new Bundle();
            locationDialog.setArguments(args);
            locationDialog.show(fragmentManager, "PICK_UP_LOCATION");

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here because loadFriends, called from onCreateView, reads it.
        storage = new ContactsRepository(getContext());

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_favourite_edit_address, container);
        Dialog dialog = getDialog();
        dialog.getWindow().setLayout(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT);
        // requestFeature has to come before the dialog's content is set, which happens after
        // onCreateView returns.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.AnimationSLide;
        // Binding must precede every step below, since each one touches the bound views.
        ButterKnife.bind(this, rootView);
        // context is assigned before loadFriends, readArguments and setupViews, which all read it.
        context = getContext();
        loadFriends();
        readArguments();
        setupViews();

        return rootView;
    }

    @Override
    public void onDestroy() {
        // Disposes the friends subscription so its callback cannot touch the views after the
        // fragment is destroyed.
        disposables.clear();
        super.onDestroy();
    }
}
