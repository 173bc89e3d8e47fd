/*
 * Ties the support action bar to the state of a navigation drawer. The bar is hidden while the
 * drawer moves or is open, and shown again after it closes if AppUtils.showActionBarAfterDrawer
 * allows it. A caller can queue one Runnable with runAfterClose; onDrawerStateChanged runs it and
 * clears it the next time the drawer settles.
 */
package com.obsatix.fastfast.drawer;

import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obsatix.fastfast.utlities.AppUtils;

public class NavDrawerToggle extends ActionBarDrawerToggle {

    private AppCompatActivity activity;
    private DrawerLayout drawerLayout;
    private RecyclerView recyclerView;
    /**
     * One-shot action set by runAfterClose; a later call replaces an earlier one that has not run
     * yet.
     */
    private Runnable pendingAction;

    protected NavDrawerToggle(AppCompatActivity activity, DrawerLayout drawerLayout, RecyclerView recyclerView, int toolbar,
                            int openRes, int closeRes) {
        super(activity, drawerLayout, null,openRes, closeRes);
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        // Hide the action bar while the drawer is moving; show it again once the drawer is idle and closed.
        if (newState != DrawerLayout.STATE_IDLE) {
            activity.getSupportActionBar().hide();
        } else if (!drawerLayout.isDrawerOpen(recyclerView)) {
            if (AppUtils.showActionBarAfterDrawer) {
                activity.getSupportActionBar().show();
            }
        }

        // Runs when the drawer reaches STATE_IDLE in either position, so an action queued while
        // the drawer is settling open also runs at that point. It is cleared after running so it
        // fires only once.
        if (newState == DrawerLayout.STATE_IDLE && pendingAction != null) {
            pendingAction.run();
            pendingAction = null;
        }

    }


    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        activity.getSupportActionBar().hide();
        activity.invalidateOptionsMenu();
    }

    public void runAfterClose(Runnable pendingAction) {
        this.pendingAction = pendingAction;
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);

        // The bar is shown again only while AppUtils.showActionBarAfterDrawer is true, the same condition used in
        // the idle branch.
        if (AppUtils.showActionBarAfterDrawer) {
            activity.getSupportActionBar().show();
            activity.invalidateOptionsMenu();
        }
    }
}
