/*
 * Shows two pages, AddressFragment and DriversFragment, in a ViewPager tied to a TabLayout whose
 * tabs swap between heavy and light fonts as the selection moves, with the add button shown only
 * on the first tab. The root view is inflated, bound and set up once, then reused on later
 * onCreateView calls, so the child pages and listeners are created a single time. The add button
 * opens a dialog whose listener is the address page itself.
 */
package com.obsatix.fastfast.fragments.favourites;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.adapters.TabPagerAdapter;
import com.obsatix.fastfast.base.BaseFragment;
import com.obsatix.fastfast.utlities.AppConstants;
import com.obsatix.fastfast.utlities.AppUtils;
import com.obsatix.fastfast.views.CustomButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourites screen: saved addresses and favourite drivers as two
 * tabs. A new address is added from here; the address tab reloads its list when the address dialog
 * reports a change.
 */
public class MainFavouriteFragment extends BaseFragment {

    /**
     * Filled by ButterKnife.bind in onCreateView through MainFavouriteFragment_ViewBinding; null
     * before that.
     */
    TabLayout tabLayout;
    ViewPager pager_favourite;
    CustomButton btnAddAddress;

    private View rootView;
    private Context context;
    private TabPagerAdapter pagerAdapter;
    /**
     * Kept as a field because openNewAddress hands this same page to the dialog as its listener.
     */
    private AddressFragment addressFragment;
    private DriversFragment driversFragment;

    public MainFavouriteFragment() {
    }

    /**
     * Each tab gets an inflated text view so its font can follow the selection, as in the location
     * chooser; the first tab starts selected.
     */
    private void setupTabs() {
        addressFragment = new AddressFragment();
        driversFragment = new DriversFragment();
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(addressFragment);
        fragmentList.add(driversFragment);
        ArrayList<String> tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.tab_addresses));
        tabTitles.add(getString(R.string.tab_drivers));

        // The child fragment manager keeps both pages owned by this fragment rather than by the
        // activity.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragmentList, tabTitles);
        pager_favourite.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(pager_favourite);

        // Runs after setupWithViewPager, which creates the tabs from the adapter titles; setting
        // custom views earlier would have no tabs to attach to.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // Inflated with no parent; the root of custom_tab must be a TextView or this cast
            // throws.
            TextView tabTextView = (TextView) LayoutInflater.from(context).inflate(R.layout.custom_tab, null);
            tabTextView.setText(pagerAdapter.getPageTitle(i));
            tabTextView.setTypeface(i == 0 ? AppUtils.loadHeavyFont(context) : AppUtils.loadLightFont(context));
            tabLayout.getTabAt(i).setCustomView(tabTextView);
        }
        // The listener is added after this call, so it does not run for the first tab; that tab's
        // heavy font comes from the loop above.
        tabLayout.getTabAt(0).select();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The instanceof test also skips a tab with no custom view.
                if (tab.getCustomView() instanceof TextView) {
                    ((TextView) tab.getCustomView()).setTypeface(AppUtils.loadHeavyFont(context));
                }
                // Only addresses are added here; drivers are added after a delivery.
                btnAddAddress.setVisibility(tab.getPosition() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() instanceof TextView) {
                    ((TextView) tab.getCustomView()).setTypeface(AppUtils.loadLightFont(context));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        btnAddAddress.setOnClickListener(this);
    }

    /**
     * Opens the address dialog blank (newModeValue); its result goes to the address tab, which reloads.
     */
    private void openNewAddress() {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        AddressNewOrEditDialogFragment dialog = AddressNewOrEditDialogFragment.newInstance();
        dialog.setListener(addressFragment);
        Bundle bundle = new Bundle();
        bundle.putInt(AppConstants.fromValueKey, AppConstants.newModeValue);
        dialog.setArguments(bundle);
        dialog.show(fm, "PICK_UP_LOCATION");
    }

    @Override
    public void onClick(View v) {
        if (v == btnAddAddress) {
            openNewAddress();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        setActivity(getActivity());
        // A view can have only one parent, so a reused root is first removed from its old
        // container before being returned again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_favourite_main, null);
            ButterKnife.bind(this, rootView);
            setupTabs();
            showMessage("FRAGMENT_FAVOURITE_OTHER");
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        // Only the key-up of back is consumed and sends the user back; the key-down returns false
        // and passes on.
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
        // Set on every resume so the title and bar buttons come back after another screen changed
        // them.
        AppUtils.setupActionBar(context, getString(R.string.Favourite), true, false, true, false, null, 0);
    }
}
