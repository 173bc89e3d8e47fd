/*
 * Copies the tab bar, pager and add button from the inflated root into the fragment's fields, and
 * unbind nulls them again so the fragment holds no view references.
 */
package com.obsatix.fastfast.fragments.favourites;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomButton;
import com.google.android.material.tabs.TabLayout;

/**
 * The ButterKnife binding that binds the tabs, pager and add button of
 * MainFavouriteFragment. Every lookup is required.
 */
public class MainFavouriteFragment_ViewBinding implements Unbinder {

    protected MainFavouriteFragment target;

    public MainFavouriteFragment_ViewBinding(MainFavouriteFragment target, View source) {
        this.target = target;

        // Each lookup throws at once, naming the field, if the id is absent or the view has
        // another type.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.pager_favourite = Utils.findRequiredViewAsType(source, R.id.pager_favourite, "field 'pager_favourite'", ViewPager.class);
        target.btnAddAddress = Utils.findRequiredViewAsType(source, R.id.btnAddAddress, "field 'btnAddAddress'", CustomButton.class);
    }

    public void unbind() {
        MainFavouriteFragment target = this.target;
        // The first unbind clears target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.pager_favourite = null;
        target.btnAddAddress = null;
    }
}
