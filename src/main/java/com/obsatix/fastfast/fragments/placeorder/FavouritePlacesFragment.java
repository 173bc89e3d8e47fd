/*
 * Shows the logged-in user's saved bookmark addresses in a vertical list and hands the one tapped
 * to the listener given by setListener. onCreateView inflates and binds the layout once and reuses
 * that view later. onResume rebuilds the adapter and loader through initData, and
 * setMenuVisibility(true) fetches bookmarks into the shared bookmarks list or shows an error
 * dialog. A tap reaches onSelectionChanged through the adapter, which reshapes the bookmark into a
 * nearby-place result before passing it on. A fetch can start only after the first onResume has
 * created sessionManager and bookmarkLoader.
 */
package com.obsatix.fastfast.fragments.placeorder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.adapters.AddressFavoritesAdapter;
import com.obsatix.fastfast.base.BaseFragment;
import com.obsatix.fastfast.callbacks.SelectionListener;
import com.obsatix.fastfast.data.BookmarkLoader;
import com.obsatix.fastfast.data.SessionManager;
import com.obsatix.fastfast.dialogs.DialogOK;
import com.obsatix.fastfast.entitties.APIentities.BookmarkListEntity;
import com.obsatix.fastfast.entitties.APIentities.GetBookMarkList;
import com.obsatix.fastfast.entitties.LocationNearByEntity;
import com.obsatix.fastfast.utlities.AppConstants;
import com.obsatix.fastfast.utlities.SpacingItemDecoration;

import java.util.ArrayList;

public class FavouritePlacesFragment extends BaseFragment {
    RecyclerView RecyclerFavourite;
    private Context context;
    private View view;
    /**
     * Receives the picked place and must be set through setListener before any bookmark is tapped,
     * since onSelectionChanged calls it.
     */
    private SelectionListener listener;
    private Activity activity;
    /**
     * This fragment itself, given to the adapter so its selection events come back to
     * onSelectionChanged.
     */
    private SelectionListener callbackListener;
    private AddressFavoritesAdapter adapter;
    /**
     * One list instance kept for the fragment's life; the fetch refills it in place, so the list
     * handed to the adapter is the one that gets updated.
     */
    private ArrayList<BookmarkListEntity> bookmarks;
    private DialogOK dialog;
    private SessionManager sessionManager;
    private BookmarkLoader bookmarkLoader;
    private  GetBookMarkList bookmarkList;

    public FavouritePlacesFragment() {
    }


    /**
     * Runs on every resume, so the adapter and loader are rebuilt each time the fragment comes
     * back.
     */
    private void initData() {

        activity = getActivity();
        Handler handler = new Handler();
        callbackListener = this;
        // Created on resume; setMenuVisibility skips fetching while this is still null.
        sessionManager = new SessionManager(context);
        // setupRecycler needs activity and callbackListener set above, because both go into the
        // adapter.
        setupRecycler();
        bookmarkLoader = new BookmarkLoader();
    }

    /**
     * Makes a new adapter each call over the bookmarks already fetched, so a resume keeps them.
     */
    private void setupRecycler() {
        // Only the first call creates the list; later calls keep the items already fetched.
        if (bookmarks == null) bookmarks = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        RecyclerFavourite.setLayoutManager(layoutManager);
        RecyclerFavourite.setHasFixedSize(true);

        // favouritePlacesCode tags the adapter's events so onSelectionChanged can pick them out.
        adapter = new AddressFavoritesAdapter(activity, bookmarks, callbackListener, AppConstants.favouritePlacesCode);
        RecyclerFavourite.setAdapter(adapter);
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Only favouritePlacesCode selections are handled; the bookmark is turned into the nearby-place shape the
     * listener expects and sent on as locationPickedCode.
     */
    @Override
    public void onSelectionChanged(Object item, int code, Object item2, int code2, int code3) {
        if (code == AppConstants.favouritePlacesCode) {
            BookmarkListEntity bookMarkEntity = (BookmarkListEntity) item;
            LocationNearByEntity.ResultsEntity entity = new LocationNearByEntity.ResultsEntity();

            entity.setName(bookMarkEntity.getAddress_display_name());
            entity.setVicinity(bookMarkEntity.getAddress());

            LocationNearByEntity.ResultsEntity.GeometryEntity.LocationEntity locationEntity = new LocationNearByEntity.ResultsEntity.GeometryEntity.LocationEntity();
            locationEntity.setLat(bookMarkEntity.getAddress_latitude());
            locationEntity.setLng(bookMarkEntity.getAddress_longitude());

            LocationNearByEntity.ResultsEntity.GeometryEntity geometryEntity = new LocationNearByEntity.ResultsEntity.GeometryEntity();
            geometryEntity.setLocation(locationEntity);

            entity.setGeometry(geometryEntity);
            // A bookmark id of 0 leaves the flag unset, so only entries with a real id are marked
            // as bookmarks.
            if (bookMarkEntity.getBookmark_id() != 0)
                entity.setBookMark(true);

            // The display name also fills the company field, and unit, recipient and contact are
            // carried over so the receiver gets the full saved details.
            entity.setCompany(bookMarkEntity.getAddress_display_name());
            entity.setUnit_no(bookMarkEntity.getUnit_number());
            entity.setRecepient(bookMarkEntity.getRecipient_name());
            entity.setContct(bookMarkEntity.getContact_number());


            // The trailing zeros fill the arguments this code does not use.
            listener.onSelectionChanged(entity, AppConstants.locationPickedCode, 0, 0, 0);
        }


    }


    public void initArguments() {
        getArguments();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // context is taken here before anything uses it; initData and the bookmark fetch both
        // depend on it.
        context = getActivity();
        setActivity(getHostActivity());
        Handler handler = new Handler();
        callbackListener = this;
        // Inflate and bind only on the first call; the kept view is returned on later calls with
        // its bound list.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_placeorder_favourite, null);
            ButterKnife.bind(this, view);
            // Added only with the first inflation, so spacing is not stacked when the view is
            // reused.
            RecyclerFavourite.addItemDecoration(new SpacingItemDecoration(context, R.dimen.item_offset3));

            initArguments();
            showMessage("FAVOURITE");

        } else {
            // Reuse the inflated view; detach it from its previous parent first.
            if (view.getParent() != null)
                ((ViewGroup) view.getParent()).removeView(view);
        }
        // The view needs focus to receive the key events handled below.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener((v, keyCode, event) -> {
            // Acts only on key release, so one back press calls goBack once, and consumes the
            // event.
            if (event.getAction() == KeyEvent.ACTION_UP & keyCode == KeyEvent.KEYCODE_BACK) {
                goBack();
                return true;
            }
            return false;
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreateView has already bound RecyclerFavourite by now, which setupRecycler needs.
        initData();
    }


    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);

        // Fetching runs only when the fragment becomes visible, and only for a logged-in user with
        // customer info.
        if (visible) {
            // Null until the first onResume; bookmarkLoader is set in the same initData, so a
            // non-null sessionManager means the loader exists too.
            if (sessionManager != null) {
                if (sessionManager.getCustomerInfo() != null) {
                    if (sessionManager.isLoggedIn()) {
                        bookmarkLoader.getBookmarks(context, response -> {
                            // A null response counts as a failed request and shows the generic
                            // error dialog.
                            if (response != null) {
                                bookmarkList= response;
                                // errorCode 0 means success; any other code shows the server's
                                // message instead.
                                if (bookmarkList.getErrorCode() == 0) {
                                    // A success with no list leaves the current items untouched.
                                    if (bookmarkList.getBookmark_list() != null) {
                                        // Clear then addAll keeps the same list object, so the
                                        // data the adapter was given changes and
                                        // notifyDataSetChanged redraws it.
                                        bookmarks.clear();
                                        bookmarks.addAll(bookmarkList.getBookmark_list());
                                        adapter.notifyDataSetChanged();
                                    }

                                } else {
                                    // The fragment is passed as the dialog's callback.
                                    dialog = new DialogOK(context, "", bookmarkList.getMessage(),
                                            AppConstants.messageDialogCode, this);
                                    dialog.show();
                                }

                            } else {
                                dialog = new DialogOK(context, "", context.getString(R.string.error_unExpected),
                                        AppConstants.messageDialogCode, this);
                                dialog.show();
                            }

                        });

                    }
                }
            }
        }
    }

}
