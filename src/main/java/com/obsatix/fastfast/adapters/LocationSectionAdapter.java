/*
 * Renders one titled section of nearby places in a sectioned RecyclerView: a header row with the
 * title, then one row per result with name, vicinity and a heart icon for its bookmark state. Taps
 * go to the shared SelectionListener with the listenerCode given at construction, and the action
 * value tells a row tap from a heart tap. A heart tap reaches the listener only when the session
 * holds customer info; otherwise a login warning dialog is shown.
 */
package com.obsatix.fastfast.adapters;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.callbacks.SelectionListener;
import com.obsatix.fastfast.callbacks.StatusListener;
import com.obsatix.fastfast.data.SessionManager;
import com.obsatix.fastfast.dialogs.DialogOK;
import com.obsatix.fastfast.entitties.LocationNearByEntity;
import com.obsatix.fastfast.utlities.AppConstants;

import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class LocationSectionAdapter extends StatelessSection implements StatusListener {

    public SelectionListener listener;
    List<LocationNearByEntity.ResultsEntity> results;

    private int listenerCode;
    String recentTitle;
    private Context context;

    public LocationSectionAdapter(Context context, String recentTitle,
                                  List<LocationNearByEntity.ResultsEntity> results, SelectionListener Listener, int code) {
        // Header and item layouts are fixed here; the section library inflates them and passes the
        // views to getHeaderViewHolder and getItemViewHolder.
        super(R.layout.row_google_header, R.layout.row_google);
        this.recentTitle = recentTitle;
        this.results = results;
        this.context = context;
        this.listener = Listener;
        this.listenerCode = code;
        new ArrayList<>();
        SessionManager sessionManager = new SessionManager(context);


    }

    @Override
    public int getContentItemsTotal() {
        // Reads the size of the list passed in, not a copy, so the row count follows that list's
        // current contents.
        return results.size();
    }



    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int itemPosition) {
        final ItemViewHolder itemHolder = (ItemViewHolder) viewHolder;
        final LocationNearByEntity.ResultsEntity result = results.get(itemPosition);

        itemHolder.tvHeader.setText(result.getName());
        itemHolder.tvDescription.setText(result.getVicinity());

        // Both branches set the icon from the result's bookmark flag on every bind, so a recycled
        // holder never keeps the previous row's heart.
        if (result.isBookMark()) {
            itemHolder.ibtnButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_heart));
        } else {
            itemHolder.ibtnButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_no_heart));
        }


        itemHolder.ibtnButton.setOnClickListener(view -> {

            Timber.d("Customer Info " + new SessionManager(context).getCustomerInfo());
            // Customer info is read fresh from the session at tap time, not at bind time, so a
            // login made after the row was bound takes effect.
            if (new SessionManager(context).getCustomerInfo() != null) {

                // Looks the result up by the bind-time position in the list as it stands at tap
                // time.
                LocationNearByEntity.ResultsEntity tappedResult = results.get(itemPosition);
                // A heart tap for a logged-in user reports the result with favouritePlaceAction as the action.
                listener.onSelectionChanged(tappedResult, listenerCode, null, AppConstants.favouritePlaceAction, 0);
            } else {
                // Without customer info the tap goes no further than a warning dialog whose
                // callback does nothing.
                new DialogOK(context, context.getString(R.string.warning_message_lb),
                        context.getString(R.string.need_login_lb), 100, (item, index, other, code, value) -> {
                }).show();
            }



        });

        itemHolder.RelMain.setOnClickListener(view -> {
            LocationNearByEntity.ResultsEntity tappedResult = results.get(itemPosition);
            // A row tap reports the result with placeSelectedAction, so the receiver can tell it apart
            // from a heart tap.
            listener.onSelectionChanged(tappedResult, listenerCode, null, AppConstants.placeSelectedAction, 0);
        });
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder) {
        final HeaderViewHolder headerHolder = (HeaderViewHolder) viewHolder;

        headerHolder.tvRecent.setText(recentTitle);
    }

    @Override
    public void onStatusChanged(String status, int code) {

    }

    @Override
    public void onStatusChangedDetailed(String status, int code, int id) {


    }
}
