/*
 * Lets the user pick a delivery address, either from a Google Places autocomplete screen or from
 * the child fragments shown in a two-tab pager, and turns the pick into a Destination for the
 * SelectionListener given through setListener. onCreateView styles the dialog window, binds the
 * views and reads the character argument. onViewCreated then stores the context and builds either
 * the tabbed pager or a single frame holding the Google fragment. Picks arriving in
 * onSelectionChanged with locationPickedCode and autocomplete results in onActivityResult both
 * look up a postal code for the coordinates. When none is found, they open a postal code dialog
 * that answers back through onSelectionChanged.
 */
package com.obsatix.fastfast.fragments.placeorder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.adapters.TabPagerAdapter;
import com.obsatix.fastfast.callbacks.SelectionListener;
import com.obsatix.fastfast.callbacks.StatusListener;
import com.obsatix.fastfast.dialogs.DialogEnterPostalCode;
import com.obsatix.fastfast.entitties.Destination;
import com.obsatix.fastfast.entitties.LocationNearByEntity;
import com.obsatix.fastfast.fragments.favourites.AddressNewOrEditDialogFragment;
import com.obsatix.fastfast.utlities.AppConstants;
import com.obsatix.fastfast.utlities.AppUtils;
import com.obsatix.fastfast.views.CustomEditView;
import com.obsatix.fastfast.views.CustomTextView;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

/**
 * Displays the fragment containing Places and Places details
 * This is added as a dialog to the activity so it can be shown as a
 * pop up over the current activity.
 *
 * <p>The chosen location is passed to the <code>SelectionListener</code>
 * set with {@link #setListener(SelectionListener, int)}.</p>
 *
 * @see SelectionListener
 */
public class LocationChooseDialogFragment extends DialogFragment implements StatusListener, SelectionListener, View.OnClickListener {

    /**
     * RelTop through tvCharacterPickUp, except the adapter, titles and state fields, are filled in
     * by LocationChooseDialogFragment_ViewBinding. They must stay non-private and are null until
     * ButterKnife.bind runs in onCreateView.
     */
    protected RelativeLayout RelTop;
    CustomTextView tvHeader;
    ImageButton ibtnCross;
    protected ConstraintLayout RelEditBox;
    protected RelativeLayout Rel_circle;
    protected CustomTextView tvlabel_query;
    protected CustomEditView tv_query;
    protected ViewPager pager_location;
    private TabPagerAdapter pagerAdapter;
    /**
     * Titles handed to TabPagerAdapter, kept index-aligned with the fragment list built in
     * setupTabs: Google at 0, Favourite at 1.
     */
    private ArrayList<String> tabTitles = new ArrayList<>();
    /**
     * Set in onViewCreated, so it is still null while onCreateView and readArguments run.
     */
    private Context context;
    /**
     * Receives the finished Destination; listenerTag is sent back to it as the requestCode
     * argument of every callback.
     */
    private SelectionListener listener;
    private int listenerTag;
    /**
     * Passed back unchanged as the index argument of the listener callback.
     */
    private int position;
    /**
     * Destination under construction; it is kept here between a pick that has no postal code and
     * the postal code dialog's answer, which fills the code in.
     */
    private Destination destination;
    RelativeLayout pagerHeaderLayout;
    TabLayout tabLayout;

    FrameLayout googleFragmentFrame;

    CustomTextView tvCharacterPickUp;



    private DialogEnterPostalCode postalCodeDialog;
    /**
     * Label copied into every Destination; it stays empty when the dialog has no arguments and
     * becomes null when the arguments lack characterKey.
     */
    private String character ="";

    public LocationChooseDialogFragment() {
        new Handler();
    }

    /**
     * Returns an instance with no arguments, so readArguments leaves character empty unless
     * setArguments is called before the dialog is shown.
     */
    public static LocationChooseDialogFragment newInstance() {

        return new LocationChooseDialogFragment();
    }

    /**
     * Runs once, when the view has been created, so a dialog that resumes again keeps its tabs and
     * its google fragment.
     */
    private void setupTabs() {
        AppUtils.attachHintAnimator(getActivity(), tvlabel_query, tv_query, getString(R.string.searchby));
        List<Fragment> fragmentList = new ArrayList<>();
        // One GoogleFragment is made for both layouts and gets this dialog as its
        // SelectionListener, so its picks land in onSelectionChanged.
        GoogleFragment googleFragment = new GoogleFragment();
        googleFragment.setListener(this);
        if (shouldShowTabs()) {
            fragmentList.add(googleFragment);
            FavouritePlacesFragment favouritePlacesFragment = new FavouritePlacesFragment();
            favouritePlacesFragment.setListener(this);
            fragmentList.add(favouritePlacesFragment);

            // The child fragment manager ties the pager pages to this dialog rather than to the
            // activity.
            FragmentManager fragmentManager = getChildFragmentManager();
            tabTitles.add(context.getResources().getString(R.string.google));
            tabTitles.add(context.getResources().getString(R.string.Favourite));

            pagerAdapter = new TabPagerAdapter(fragmentManager, fragmentList, tabTitles);
            pager_location.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(pager_location);

            // Each tab gets a custom_tab TextView so the listener below can swap its typeface. Tab
            // 0 is made heavy by hand because it is selected before the listener is added and so
            // never gets an onTabSelected call.
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TextView tabTextView = (TextView) LayoutInflater.from(context).inflate(R.layout.custom_tab, null);
                tabTextView.setText(pagerAdapter.getPageTitle(i));

                if (i == 0) {
                    tabTextView.setTypeface(AppUtils.loadHeavyFont(context));
                }

                tabLayout.getTabAt(i).setCustomView(tabTextView);
            }
            tabLayout.getTabAt(0).select();
            // Selected and reselected tabs get the heavy font and unselected ones the light font,
            // so only the current tab looks heavy.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    if (tab != null && tab.getCustomView() instanceof TextView) {
                        TextView textView = (TextView) tab.getCustomView();
                        textView.setTypeface(AppUtils.loadHeavyFont(context));
                    }
                }

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (tab != null && tab.getCustomView() instanceof TextView) {
                        TextView textView = (TextView) tab.getCustomView();
                        textView.setTypeface(AppUtils.loadHeavyFont(context));
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    if (tab != null && tab.getCustomView() instanceof TextView) {
                        TextView textView = (TextView) tab.getCustomView();
                        textView.setTypeface(AppUtils.loadLightFont(context));

                    }
                }
            });
        } else {
            // Without tabs the pager and its header are hidden and the Google fragment goes
            // straight into google_fragment_frame, so no FavouritePlacesFragment is created.
            pagerHeaderLayout.setVisibility(View.GONE);
            pager_location.setVisibility(View.GONE);
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.google_fragment_frame, googleFragment);
            fragmentTransaction.commit();
        }
        // The header area, title and cross dismiss the dialog, while the edit box, circle, label
        // and query text open autocomplete, as sorted in onClick.
        RelTop.setOnClickListener(this);
        tvHeader.setOnClickListener(this);
        ibtnCross.setOnClickListener(this);
        RelEditBox.setOnClickListener(this);
        tv_query.setOnClickListener(this);
        tvlabel_query.setOnClickListener(this);
        Rel_circle.setOnClickListener(this);
    }

    @Override
    public void onStatusChanged(String text, int status) {

    }

    @Override
    public void onStatusChangedDetailed(String text, int statusId, int dangerLevel) {

    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * listenerTag becomes the requestCode of each callback this dialog sends. With a null
     * listener, picks still close the dialog but are not reported.
     */
    public void setListener(SelectionListener listener, int listenerTag) {
        this.listener = listener;
        this.listenerTag = listenerTag;
    }

    /**
     * Handles two sources told apart by requestCode. locationPickedCode comes from the child
     * fragments, with object holding a LocationNearByEntity.ResultsEntity. postalCodeDialogCode
     * comes from the postal code dialog, with index holding the chosen button. Any other code is
     * ignored.
     */
    @Override
    public void onSelectionChanged(Object object, int requestCode, Object object2, int index, int extra) {

        if (requestCode == AppConstants.locationPickedCode) {

            LocationNearByEntity.ResultsEntity locationNearByEntity = (LocationNearByEntity.ResultsEntity) object;

            if (object != null) {
                // Takes the name, vicinity, coordinates, unit number, recipient and contact from
                // the nearby-place result, plus the current character label.
                destination = new Destination();
                destination.setDest_address(locationNearByEntity.getVicinity());
                destination.setDest_address_display_name(locationNearByEntity.getName());
                destination.setDest_address_latitude(locationNearByEntity.getGeometry().getLocation().getLat());
                destination.setDest_address_longitude(locationNearByEntity.getGeometry().getLocation().getLng());
                destination.setCharacter(character);
                destination.setDest_unit_number(locationNearByEntity.getUnit_no());
                destination.setAttention_to(locationNearByEntity.getRecepient());
                destination.setReceiver_mobile(locationNearByEntity.getContct());


                // The postal code is looked up from the coordinates; an empty string means none
                // was found.
                String postalCode = AppUtils.getPostalCode(context, locationNearByEntity.getGeometry().getLocation().getLat(), locationNearByEntity.getGeometry().getLocation().getLng());

      if (!postalCode.equals("")) {
          destination.setDest_postal_code(postalCode);
          // Sends the destination with listenerTag as requestCode, 0 for object2 and extra, and
          // position as index.
          if (listener != null) {
              listener.onSelectionChanged(destination, this.listenerTag, 0, position, 0);
          }
      } else {
          // No postal code could be resolved, so ask the user to enter one
          postalCodeDialog = new DialogEnterPostalCode(getContext(), getString(R.string.no_accurate_postal), getString(R.string.dialog_button_cancel), getString(R.string.dialog_button_submit), AppConstants.postalCodeDialogCode, LocationChooseDialogFragment.this);
          postalCodeDialog.show();
      }
            }

            // Runs whether or not a postal code was found, so the chooser closes even while the
            // postal code dialog is open. The pending destination stays in its field for that
            // dialog's answer.
            dismiss();


        } else if (requestCode == AppConstants.postalCodeDialogCode) {
            // The entered postal code arrives as the typed text, for example "018956".
            if (index == AppConstants.positiveOption) {
                // The typed code goes into the destination built by the earlier pick, so that pick
                // must have run first. The chooser is dismissed before the listener is told.
                dismiss();
                destination.setDest_postal_code((String) object);
                if (listener != null) {
                    listener.onSelectionChanged(destination, this.listenerTag, 0, getPosition(), 0);
                }
            } else if (index == AppConstants.negativeOption) {
                // Cancel only shows a short toast and leaves destination without a postal code.
                Toast.makeText(context, "cancel" + extra, Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Called from onCreateView after binding because it writes to tvCharacterPickUp. When
     * characterKey is missing or empty the screen shows "A", but character itself stays null or
     * empty, and Destinations carry that value rather than "A".
     */
    public void readArguments() {
        if (getArguments() != null) {
            character = getArguments().getString(AppConstants.characterKey);

            if (character == null || character.equals("")) {
                tvCharacterPickUp.setText("A");
            } else {
                tvCharacterPickUp.setText(character);
            }
        }
    }

    /**
     * Opens the full-screen Places autocomplete limited to Singapore. onActivityResult reads the
     * address, name and LAT_LNG fields, so they must stay in this list. The result comes back
     * under autocompleteRequestCode.
     */
    public void launchAutocomplete() {

        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG);

        Intent autocompleteIntent = new Autocomplete.IntentBuilder(
                AutocompleteActivityMode.FULLSCREEN, fields)
                .setCountry("SG")
                .build(getContext());

        startActivityForResult(autocompleteIntent, autocompleteRequestCode);
    }


    public int getPosition() {
        return position;
    }

    /**
     * The tab layout depends on the listener type, so setListener must be called before setupTabs
     * runs in onViewCreated.
     */
    public boolean shouldShowTabs() {
        return !(listener instanceof AddressNewOrEditDialogFragment);
    }

    /**
     * Must match between launchAutocomplete and onActivityResult, since that is how the
     * autocomplete result is recognised.
     */
    int autocompleteRequestCode = 1;

    /**
     * On RESULT_OK, builds a Destination from the Place as the child-fragment path does, but with
     * no unit, recipient or contact, and shows the address in the query box. RESULT_ERROR only
     * logs the status, and any other result code does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == autocompleteRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // Get the user's selected place from the Intent.

                Place place = Autocomplete.getPlaceFromIntent(data);
                if (place != null) {
                    tv_query.setText(place.getAddress());
                    destination = new Destination();
                    destination.setDest_address(place.getAddress());
                    destination.setDest_address_display_name(place.getName());
                    destination.setDest_address_latitude(place.getLatLng().latitude);
                    destination.setDest_address_longitude(place.getLatLng().longitude);
                    destination.setCharacter(character);

                    // With a postal code, the chooser closes before the listener is called.
                    // Without one, it stays open and the postal code dialog completes the
                    // destination through onSelectionChanged.
                    String postalCode = AppUtils.getPostalCode(context, place.getLatLng().latitude, place.getLatLng().longitude);
                    if (!postalCode.equals("")) {
                        destination.setDest_postal_code(postalCode);
                        dismiss();
                        if (listener != null) {
                            listener.onSelectionChanged(destination, listenerTag, 0, getPosition(), 0);
                        }
                    } else {
                        postalCodeDialog = new DialogEnterPostalCode(getContext(), getString(R.string.no_accurate_postal), getString(R.string.dialog_button_cancel), getString(R.string.dialog_button_submit), AppConstants.postalCodeDialogCode, LocationChooseDialogFragment.this);
                        postalCodeDialog.show();
                    }
                }
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Status status = Autocomplete.getStatusFromIntent(data);
                Timber.d(status.getStatusMessage());
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Compares by identity against the bound views, so the fields must be bound before any
        // click arrives.
        if (v == RelTop || v == tvHeader || v == ibtnCross) {
            dismiss();
        } else if (v == RelEditBox || v == Rel_circle || v == tvlabel_query || v == tv_query) {
            launchAutocomplete();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_placeorder_location_choose, viewGroup);
        // Makes the window fill the screen with no title bar and a transparent background, so the
        // layout draws its own. requestFeature sits here, before the dialog gets its content,
        // because a window refuses feature requests after that.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.MaterialDialogSheetAnimation;
        // Binding must come before readArguments, which writes to tvCharacterPickUp.
        ButterKnife.bind(this, view);
        readArguments();
        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The context is stored before setupTabs, which needs it for strings, inflation and fonts.
        this.context = getContext();
        setupTabs();
    }
}
