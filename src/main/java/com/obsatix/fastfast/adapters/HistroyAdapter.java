/*
 * Shows a booking history list. Each row holds the booking code, the status, the date, a fee for
 * completed bookings and a nested list of the booking's stops. On each bind it rebuilds a shared
 * scratch list from the source address plus the booking's destination list. It then copies that
 * list into a new HistroyAddressInnerAdapter and sets it on the row's inner RecyclerView. The
 * rebook and more-info buttons report the tapped row through actionListener, each with its own
 * code.
 */
package com.obsatix.fastfast.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.callbacks.SelectionListener;
import com.obsatix.fastfast.entitties.APIentities.BookingInfoDetails;
import com.obsatix.fastfast.entitties.Destination;
import com.obsatix.fastfast.utlities.AppConstants;
import com.obsatix.fastfast.utlities.SpacingItemDecoration;
import com.obsatix.fastfast.views.CustomButton;
import com.obsatix.fastfast.views.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class HistroyAdapter extends RecyclerView.Adapter<HistroyAdapter.ViewHolder> {
    public Context context;
    public SelectionListener actionListener;
    public List<BookingInfoDetails> bookings;
    /**
     * Scratch buffer shared by every bind and refilled each time. It must be copied before an
     * inner adapter keeps it.
     */
    private List<Destination> destinations;
    private int actionType;

    public HistroyAdapter(Context context, List<BookingInfoDetails> bookings, SelectionListener ActionListener, int actionType) {
        this.bookings = bookings;
        this.context = context;
        this.actionListener = ActionListener;
        this.actionType = actionType;
        destinations = new ArrayList<>();

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // this is for binding the rows with data
        if (bookings != null && bookings.size() > 0) {
            BookingInfoDetails bookingsBean = bookings.get(position);
            holder.tvOrderIDValue.setText(bookingsBean.getCode());
            holder.tvStatus.setText(bookingsBean.getStatus());
            // The fee shows only when the status equals completed, compared case-sensitively.
            // INVISIBLE keeps the fee's space, so rows with other statuses keep the same layout.
            if (bookingsBean.getStatus().equals("completed")) {
                holder.tvFee.setText(context.getString(R.string.dollar, (bookingsBean.getTotal_amount_after_discount())));
                holder.tvFee.setVisibility(View.VISIBLE);
            } else {
                holder.tvFee.setVisibility(View.INVISIBLE);
            }
            holder.tvDateTime.setText(bookingsBean.getDate());
            // the pickup address comes first, followed by the drop-off points
            destinations.clear();
            // For a booking with two destinations, the inner list holds three entries, with the
            // source at index 0.
            destinations.add(new Destination(bookingsBean.getSrc_address(), bookingsBean.getSrc_address_display_name()));
            destinations.addAll(bookingsBean.getDestination_list());
            // A new layout manager is set on every bind. The item decoration is added only in the
            // ViewHolder constructor, so it does not pile up on rebinds.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            holder.RecyclerDestination.setLayoutManager(mLayoutManager);
            holder.RecyclerDestination.setHasFixedSize(true);
            // A return-trip type, matched ignoring case, tells the inner adapter to give the last
            // stop the same marker as row 0.
            boolean isReturnWay = bookingsBean.getType().equalsIgnoreCase(AppConstants.returnTripType);
            // The copy keeps this inner adapter's rows fixed when the shared list is cleared for
            // the next booking row.
            HistroyAddressInnerAdapter addressAdapter = new HistroyAddressInnerAdapter(context, new ArrayList<>(destinations), actionListener, AppConstants.historyAddressActionType,isReturnWay);
            holder.RecyclerDestination.setAdapter(addressAdapter);

            // Only the last row shows the bottom view.
            if (position == bookings.size() - 1)
                holder.viewBottom.setVisibility(View.VISIBLE);
            else
                holder.viewBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // this method inflates the row layout from xml when needed
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_history, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return (bookings != null && bookings.size() > 0) ? bookings.size() : 0;
    }

    // class for caching the views in a row
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected CustomTextView tvOrderIDValue;
        protected CustomTextView tvStatus;
        protected CustomTextView tvDateTime;
        protected CustomTextView tvFee;
        protected RecyclerView RecyclerDestination;

        protected View viewBottom;
        protected CustomButton btnRebook;
        protected CustomButton btnMoreInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Added once per holder, because each addItemDecoration call adds another offset.
            RecyclerDestination.addItemDecoration(new SpacingItemDecoration(context, R.dimen.item_offset3));

            btnRebook.setOnClickListener(this);
            btnMoreInfo.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v == btnRebook) {
                // Rebook sends 200 and more-info sends 100 as the fourth argument. The row's
                // current layout position goes last.
                actionListener.onSelectionChanged(null, actionType, null, 200, getLayoutPosition());

            }else if (v == btnMoreInfo) {
                actionListener.onSelectionChanged(null, actionType, null, 100, getLayoutPosition());
            }
        }
    }



}
