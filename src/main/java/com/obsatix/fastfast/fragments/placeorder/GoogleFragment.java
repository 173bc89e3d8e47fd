/*
 * Builds the place picker's list: nearby places for everyone, plus recent places for logged-in
 * users, as sections of one sectioned adapter. onCreateView inflates and binds once and runs
 * initData, which creates the loaders and loading view and starts loadNearbyPlaces. When nearby
 * places arrive, a logged-in user triggers loadRecentPlaces, which converts each PlaceListEntity
 * into a nearby-result entry and shows a Recent section followed by Nearby; other users get Nearby
 * alone. Section events come back through onSelectionChanged to pick a place, redraw, or open the
 * address dialog to bookmark a place, and a bookmarkChangedCode event shows the loading view and
 * reruns the whole chain.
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

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.adapters.LocationSectionAdapter;
import com.obsatix.fastfast.base.BaseFragment;
import com.obsatix.fastfast.callbacks.SelectionListener;
import com.obsatix.fastfast.callbacks.StatusListener;
import com.obsatix.fastfast.data.NearbyPlacesLoader;
import com.obsatix.fastfast.data.RecentPlacesLoader;
import com.obsatix.fastfast.data.SessionManager;
import com.obsatix.fastfast.dialogs.DialogOK;
import com.obsatix.fastfast.entitties.APIentities.BookmarkListEntity;
import com.obsatix.fastfast.entitties.APIentities.GetRecentPlaces;
import com.obsatix.fastfast.entitties.APIentities.PlaceListEntity;
import com.obsatix.fastfast.entitties.LocationNearByEntity;
import com.obsatix.fastfast.fragments.favourites.AddressNewOrEditDialogFragment;
import com.obsatix.fastfast.utlities.AppConstants;
import com.obsatix.fastfast.utlities.AppUtils;
import com.obsatix.fastfast.utlities.LoadingView;
import com.obsatix.fastfast.utlities.SpacingItemDecoration;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class GoogleFragment extends BaseFragment {
    protected RecyclerView RecyclerRecent;
    /**
     * Added once in initViews; the bookmark-change reload path does not add another.
     */
    SpacingItemDecoration itemDecoration;
    /**
     * One sectioned adapter for the fragment's life; each load clears its sections and adds new
     * ones instead of replacing it.
     */
    SectionedRecyclerViewAdapter adapter;
    LinearLayoutManager layoutManager;
    private Context context;
    private View view;
    private SelectionListener listener;
    private Activity activity;
    /**
     * This fragment as a StatusListener, registered in initViews.
     */
    private StatusListener callbackListener;
    private DialogOK dialog;
    private SessionManager sessionManager;
    private GetRecentPlaces recentPlaces;
    private List<PlaceListEntity> placeList;
    private RecentPlacesLoader recentPlacesRequest;
    private NearbyPlacesLoader nearbyPlacesLoader;
    private LoadingView loadingView;
    /**
     * Last nearby result, kept so loadRecentPlaces can add a Nearby section after the Recent one.
     */
    private LocationNearByEntity nearbyLocations;
    /**
     * Recent places reshaped into nearby-result entries for LocationSectionAdapter; cleared before
     * each rebuild.
     */
    private ArrayList<LocationNearByEntity.ResultsEntity> recentEntries;

    public GoogleFragment() {
    }


    /**
     * Called only from the first onCreateView, so the loaders, loading view and first load are set
     * up once per instance.
     */
    private void initData() {

        activity = getActivity();

        sessionManager = new SessionManager(context);
        Handler handler = new Handler();
         nearbyPlacesLoader = new NearbyPlacesLoader(context);
        recentPlacesRequest = new RecentPlacesLoader();
        callbackListener = this;

        recentEntries = new ArrayList<>();
        // Must run after inflation, because LoadingView is built over the fragment's view.
        initLoading();
        initViews();
    }

    private void initLoading() {
        loadingView = new LoadingView(view);
    }

    private void initViews() {

        registerListener(callbackListener);
        recentEntries = new ArrayList<>();
        placeList = new ArrayList<>();
        itemDecoration = new SpacingItemDecoration(activity, R.dimen.item_offset3);
        // initViews runs once, so the spacing decoration is applied a single time.
        RecyclerRecent.addItemDecoration(itemDecoration);
        layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        RecyclerRecent.setLayoutManager(layoutManager);
        adapter = new SectionedRecyclerViewAdapter();
        setupLayout();
        // Loading starts with nearby places; recent places are loaded only from its callback.
        loadNearbyPlaces();
    }

    private void loadNearbyPlaces() {
             // A null response is ignored, which leaves the loading view showing.
             nearbyPlacesLoader.getNearbyPlaces(context, response -> {
                if (response != null) {
                    nearbyLocations = response;
                    // The nearby loader is stopped once a result arrives.
                    nearbyPlacesLoader.stop();
                    // Logged-in users get both sections, built in loadRecentPlaces after
                    // nearbyLocations is stored; others get Nearby alone here.
                    if (sessionManager.isLoggedIn()) {
                        loadRecentPlaces();
                    } else {
                        for (LocationNearByEntity.ResultsEntity res : nearbyLocations.getResults())
                            Timber.d("near by " + res.isBookMark());
                        loadingView.setVisible(false);
                        RecyclerRecent.setVisibility(View.VISIBLE);
                        LocationSectionAdapter sectionAdapter = new LocationSectionAdapter(context,
                                getString(R.string.label_nearby),
                                nearbyLocations.getResults(), this, AppConstants.placeSectionCode);

                        // Sections are cleared first so a reload after a bookmark change does not
                        // stack duplicate sections.
                        adapter.removeAllSections();
                        adapter.addSection(sectionAdapter);
                        RecyclerRecent.setAdapter(adapter);
                    }
                }
            });

    }

    private void loadRecentPlaces() {
        // Called only after nearbyLocations is set, so the Nearby section can be built alongside
        // the recent one.
        recentPlacesRequest.getRecentPlaces(context, response -> {
            if (response != null) {
                recentPlaces = response;
                // The loading view is hidden for any non-null response, including one that carries
                // an error.
                loadingView.setVisible(false);
                RecyclerRecent.setVisibility(View.VISIBLE);
                // errorCode 0 is success; any other code shows the server message and the adapter
                // is not set again.
                if (recentPlaces.getErrorCode() == 0) {
                    recentEntries.clear();

                    // Replaces the field with the response's list, which may be null.
                    placeList = recentPlaces.getPlace_list();

                    // A missing or empty recent list falls through to showing Nearby alone.
                    if (placeList != null && placeList.size() > 0) {
                        LocationSectionAdapter resSectionAdapter;
                        for (int i = 0; i < placeList.size(); i++) {
                            Timber.d("recent place "+placeList.get(i).getAddress_display_name()+"is bookmark : "+placeList.get(i).isIs_bookmark());
                            PlaceListEntity place = placeList.get(i);
                            LocationNearByEntity.ResultsEntity entity = new LocationNearByEntity.ResultsEntity();
                            entity.setName(place.getAddress_display_name());
                            entity.setVicinity(place.getAddress());
                            // The recent place id becomes the entry's id as a string, so 42 gives
                            // "42".
                            entity.setId(String.valueOf(place.getRecent_place_id()));

                            LocationNearByEntity.ResultsEntity.GeometryEntity.LocationEntity locationEntity = new LocationNearByEntity.ResultsEntity.GeometryEntity.LocationEntity();
                            locationEntity.setLat(place.getAddress_latitude());
                            locationEntity.setLng(place.getAddress_longitude());

                            LocationNearByEntity.ResultsEntity.GeometryEntity geometryEntity = new LocationNearByEntity.ResultsEntity.GeometryEntity();
                            geometryEntity.setLocation(locationEntity);

                            entity.setGeometry(geometryEntity);
                            // A non-zero bookmark id marks the entry as bookmarked; 0 leaves it
                            // unmarked.
                            if (place.getBookmark_id() != 0) {
                                entity.setBookMark(true);
                            }

                            recentEntries.add(entity);
                        }
                        // Recent goes first and Nearby second, so 3 recent and 5 nearby places
                        // show as two sections in that order.
                        adapter.removeAllSections();

                        if (recentEntries != null)
                            adapter.addSection(new LocationSectionAdapter(context, context.getString(R.string.label_recent),
                                    recentEntries, this, AppConstants.placeSectionCode));
                        if (nearbyLocations != null) {
                            resSectionAdapter = new LocationSectionAdapter(context,
                                    context.getString(R.string.label_nearby),
                                    nearbyLocations.getResults(), this, AppConstants.placeSectionCode);

                            adapter.addSection(resSectionAdapter);
                        }
                    } else if (nearbyLocations != null) {
                        LocationSectionAdapter resSectionAdapter = new LocationSectionAdapter(context,
                                context.getString(R.string.label_nearby),
                                nearbyLocations.getResults(), this, AppConstants.placeSectionCode);
                        adapter.removeAllSections();
                        adapter.addSection(resSectionAdapter);
                    }

                    // Setting the adapter again makes the list pick up the rebuilt sections.
                    RecyclerRecent.setAdapter(adapter);
                } else {
                    dialog = new DialogOK(context, "", recentPlaces.getMessage(),
                            AppConstants.messageDialogCode, this);
                    dialog.show();

                }
            }

        });
    }


    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * placeSectionCode marks events from the section adapters, and code2 picks the action: select a place,
     * refresh the list, or open the add-bookmark dialog.
     */
    @Override
    public void onSelectionChanged(Object item, int code, Object item2, int code2, int code3) {
        if (code == AppConstants.placeSectionCode) {
            if (code2 == AppConstants.placeSelectedAction) {
                LocationNearByEntity.ResultsEntity entity = (LocationNearByEntity.ResultsEntity) item;
                listener.onSelectionChanged(entity, AppConstants.locationPickedCode, 0, 0, 0);
            } else if (code2 == AppConstants.favouritePlacesCode) {
                // Only redraws the current sections; nothing is reloaded.
                adapter.notifyDataSetChanged();

            } else if (code2 == AppConstants.favouritePlaceAction) {
                // The listener is cast to LocationChooseDialogFragment, so this action needs that
                // listener type, and the dialog opens only when it shows tabs.
                if (((LocationChooseDialogFragment) listener).shouldShowTabs()) {

                    LocationNearByEntity.ResultsEntity entity = (LocationNearByEntity.ResultsEntity) item;
                    BookmarkListEntity bookmarkListEntity = new BookmarkListEntity();

                    bookmarkListEntity.setAddress_display_name(entity.getName());
                    Timber.d("add bookmark "+entity.getName()+" id "+entity.getId());

                    bookmarkListEntity.setAddress(entity.getVicinity());
                    bookmarkListEntity.setUnit_number(entity.getUnit_no());

                    // The postal code is derived through AppUtils from the entry's latitude and
                    // longitude.
                    String postalcode =AppUtils. getPostalCode(context, entity.getGeometry().getLocation().getLat(),
                            entity.getGeometry().getLocation().getLng());

                    bookmarkListEntity.setPostal_code(postalcode);
                    bookmarkListEntity.setAddress_latitude(entity.getGeometry().getLocation().getLat());
                    bookmarkListEntity.setAddress_longitude(entity.getGeometry().getLocation().getLng());
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    AddressNewOrEditDialogFragment addressFragment = AddressNewOrEditDialogFragment.newInstance();
                    // This fragment is the dialog's listener, so the dialog's result comes back to
                    // onSelectionChanged.
                    addressFragment.setListener(this);
                    addressFragment.onAttach(getActivity());

                    Bundle bundle = new Bundle();
                    // prefilledModeValue under fromValueKey tells the address dialog which screen opened
                    // it.
                    bundle.putInt(AppConstants.fromValueKey, AppConstants.prefilledModeValue);
                    // The prefilled entity carries the name, address, unit, postal code and
                    // coordinates into the dialog.
                    bundle.putParcelable(AppConstants.addressEntityKey, bookmarkListEntity);

                    addressFragment.setArguments(bundle);
                    addressFragment.show(fragmentManager, "PICK_UP_LOCATION");
                }
            }
        } else if (code ==AppConstants.bookmarkChangedCode) {
            // On a bookmark change the list is hidden, the loading view shown, and nearby then
            // recent places reload so bookmark flags refresh.
            RecyclerRecent.setVisibility(View.INVISIBLE);
            loadingView.setVisible(true);
            setupLayout();
            loadNearbyPlaces();
        }
    }

    @Override
    public void onStatusChanged(String status, int statusCode) {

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
        // context must be set before initData, which passes it to the loaders.
        context = getActivity();
        setActivity(getActivity());
        Handler handler = new Handler();
        callbackListener = this;
        // Only the first call inflates, binds and loads; a reused view keeps its loaded list.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_placeorder_google, null);
            ButterKnife.bind(this, view);

            initArguments();
            initData();
            showMessage("GOOGLE");

        } else {
            // Reuse the inflated view; detach it from its previous parent first.
            if (view.getParent() != null)
                ((ViewGroup) view.getParent()).removeView(view);
        }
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

}
