/*
 * Shows the user's favourite drivers in a vertical list and lets them remove one or view a
 * driver's image. onCreateView sets up the callbacks and the loader, and on the first call
 * inflates and binds the layout and runs init, which sets the action bar, builds the recycler
 * around the shared bookmarks list and loads the drivers. Row actions come back through
 * onSelectionChanged with favouriteDriverCode; a confirmed delete posts a remove request whose
 * reply arrives in onStatusChangedDetailed, which then refreshes the list. The adapter keeps the
 * same bookmarks instance throughout, which is only cleared and refilled, so notifyDataSetChanged
 * shows the new contents.
 */
package com.obsatix.fastfast.fragments.favourites;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.activities.MainActivity;
import com.obsatix.fastfast.adapters.DriversFavoriteAdapter;
import com.obsatix.fastfast.api.ApiClient;
import com.obsatix.fastfast.base.BaseFragment;
import com.obsatix.fastfast.callbacks.SelectionListener;
import com.obsatix.fastfast.callbacks.StatusListener;
import com.obsatix.fastfast.data.FavouriteDriverLoader;
import com.obsatix.fastfast.data.SessionManager;
import com.obsatix.fastfast.dialogs.DialogImage;
import com.obsatix.fastfast.dialogs.DialogOK;
import com.obsatix.fastfast.dialogs.DialogYesNo;
import com.obsatix.fastfast.entitties.APIentities.DriverBookmarkListEntity;
import com.obsatix.fastfast.entitties.APIentities.Entity;
import com.obsatix.fastfast.network.request.RemoveFavouriteDriverRequest;
import com.obsatix.fastfast.utlities.AppConstants;
import com.obsatix.fastfast.utlities.AppUtils;
import com.obsatix.fastfast.utlities.RequestCodes;
import com.obsatix.fastfast.utlities.SpacingItemDecoration;
import com.google.gson.GsonBuilder;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;

public class DriversFragment extends BaseFragment {

    RecyclerView RecyclerDrivers;
    /**
     * Both this and listener are set to the fragment itself in onCreateView; listener goes to the
     * adapter so row taps reach onSelectionChanged.
     */
    private StatusListener apiCallback;
    private SelectionListener listener;
    /**
     * Kept across onCreateView calls so the layout, recycler and list are built once.
     */
    private View rootView;
    private Context context;
    private SessionManager session;
    private ArrayList<NameValuePair> requestParams;
    /**
     * Shared with the adapter; row positions reported by the adapter index this list.
     */
    private ArrayList<DriverBookmarkListEntity> bookmarks;
    private DriversFavoriteAdapter adapter;
    private DialogOK errorDialog;
    private FavouriteDriverLoader driverApi;

    /**
     * prepare list of favourite drivers
     */
    private void setupRecycler() {
        // Each call adds another item decoration, so this must run once; init runs only when
        // rootView is first created.
        bookmarks = new ArrayList<>();
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(context, R.dimen.item_offset3);
        RecyclerDrivers.addItemDecoration(itemDecoration);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        RecyclerDrivers.setLayoutManager(mLayoutManager);
        // The adapter must receive this exact list instance, because later loads change its
        // contents rather than replacing it.
        adapter = new DriversFavoriteAdapter(context, bookmarks, this.listener, AppConstants.favouriteDriverCode);
        RecyclerDrivers.setAdapter(adapter);
    }

    /**
     * On success with a non-null list the rows are replaced; a null list leaves the current rows
     * as they are. The error dialog is created on the first failure and reused afterwards.
     */
    private void loadDrivers() {
        driverApi.getFavouriteDrivers(context, bookmarkResponse -> {
            if (bookmarkResponse.getErrorCode() == 0) {
                if (bookmarkResponse.getBookmark_list() != null) {
                    bookmarks.clear();
                    bookmarks.addAll(bookmarkResponse.getBookmark_list());
                    adapter.notifyDataSetChanged();
                }
            } else {
                if (errorDialog == null) {
                    errorDialog = new DialogOK(context, "", bookmarkResponse.getMessage(), AppConstants.dialogOkCode, this);
                }
                errorDialog.show();
            }
        });
    }

    @Override
    public void onSelectionChanged(Object selection, int code, Object value, int index, int type) {
        if (code == AppConstants.favouriteDriverCode) {
            if (type == AppConstants.deleteActionCode) {

                DialogYesNo dialogYesNo = new DialogYesNo(context,
                        getString(R.string.delete_driver),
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
                                String token = null;
                                if (session.getCustomerInfo() != null) {
                                    requestParams.add(new BasicNameValuePair("customer_token", session.getCustomerInfo().getCustomer_token()));
                                    token = session.getCustomerInfo().getCustomer_token();
                                }
                                // The row is read when Yes is tapped, and its numeric bookmark id
                                // is sent as text.
                                requestParams.add(new BasicNameValuePair("bookmark_id", String.valueOf(bookmarks.get(index).getBookmark_id())));

                                RemoveFavouriteDriverRequest rmRequest = new RemoveFavouriteDriverRequest(
                                        token,
                                        String.valueOf(bookmarks.get(index).getBookmark_id()));
                                // apiCallback is this fragment, so the reply returns to
                                // onStatusChangedDetailed under removeFavouriteDriverCode.
                                ApiClient.removeFavouriteDriver(context, RequestCodes.removeFavouriteDriverCode, apiCallback, rmRequest, true);
                            }
                        });
                dialogYesNo.show();
            } else if (type == AppConstants.imageActionCode) {
                // For the image action the adapter passes the image URL as the selection.
                String imageUrl = (String) selection;
                Dialog imageDialog = new DialogImage(context, imageUrl);
                // The overlay is shown when the image opens and hidden again on dismiss; both
                // casts require a MainActivity host.
                imageDialog.setOnDismissListener(dialogInterface -> {
                    ((MainActivity) getActivity()).hideOverlay();

                });
                imageDialog.show();
                ((MainActivity) getActivity()).showOverlay(false);

            }

        }
    }

    @Override
    public void onStatusChanged(String status, int status_code) {

    }

    @Override
    public void onStatusChangedDetailed(String status, int status_code, int reserved) {

        if (status_code == RequestCodes.removeFavouriteDriverCode) {
            Entity entity = new GsonBuilder().create().fromJson(status, Entity.class);
            if (entity != null) {
                if (entity.getErrorCode() == 0) {
                    // After a removal the list is refreshed rather than loaded; unlike
                    // loadDrivers, a null list here clears all rows.
                    driverApi.refreshFavouriteDrivers(context, bookmarkResponse -> {

                        if (bookmarkResponse.getErrorCode() == 0) {
                            bookmarks.clear();
                            if (bookmarkResponse.getBookmark_list() != null) {
                                bookmarks.addAll(bookmarkResponse.getBookmark_list());
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            if (errorDialog == null) {
                                errorDialog = new DialogOK(context, "", bookmarkResponse.getMessage(), AppConstants.dialogOkCode, DriversFragment.this);
                            }
                            errorDialog.show();
                        }
                    });

                } else {
                    // A server error on removal creates a new dialog carrying that reply's
                    // message.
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
     * requestParams and session are created before loadDrivers, and before any row action can use
     * them.
     */
    public void init() {
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        AppUtils.setupActionBar(context, this.getString(R.string.Favourite), true, false, true, false, null, 0);
        setupRecycler();
        requestParams = new ArrayList<>();
        session = new SessionManager(context);
        loadDrivers();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears any items already in the menu, so this screen shows none of its own.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        context = getActivity();
        setActivity(getActivity());
        apiCallback = this;
        listener = this;
        driverApi = new FavouriteDriverLoader();

        // Inflates only on the first call. Later calls reuse the cached view and detach it from
        // its old parent, since a view can have only one parent.
        if (rootView == null) {
            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.fragment_favourite_driver, null);
            ButterKnife.bind(this, rootView);
            init();
            showMessage("FRAGMENT_FAVOURITE_OTHER");
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        setHasOptionsMenu(true);
        // The root view needs focus to receive key events; only ACTION_UP of Back triggers goBack,
        // so each press navigates once.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                goBack();
                return true;

            } else {
                return false;
            }
        });
        return rootView;
    }
}
