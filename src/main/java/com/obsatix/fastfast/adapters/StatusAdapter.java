/*
 * Lists bookings as status cards in a RecyclerView: each card shows code, status, sub-status,
 * formatted date and a status image, styled gray for completed bookings and blue otherwise. Inside
 * each card a horizontal StatusInnerAdapter lists the pickup address followed by the booking's
 * destinations, and an arrow button scrolls that inner list forward. A tap on a card reports its
 * layout position to the SelectionListener with the itemType given at construction. The shared
 * destinations buffer is rebuilt on every bind and copied by each inner adapter.
 */
package com.obsatix.fastfast.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.callbacks.SelectionListener;
import com.obsatix.fastfast.entitties.APIentities.BookingInfoDetails;
import com.obsatix.fastfast.entitties.Destination;
import com.obsatix.fastfast.utlities.AppConstants;
import com.obsatix.fastfast.utlities.DateTimeUtils;
import com.obsatix.fastfast.utlities.SpacingItemDecoration;
import com.obsatix.fastfast.views.CustomTextView;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.ViewHolder> {

    public List<BookingInfoDetails> bookings;
    /**
     * Scratch list reused across binds; each inner adapter copies its contents in its constructor,
     * so clearing it for the next card leaves earlier cards' stops intact.
     */
    private List<Destination> destinations;
    public Context context;
    private int itemType;
    public SelectionListener listener;

    public StatusAdapter(Context context, List<BookingInfoDetails> bookings, SelectionListener listener, int itemType) {
        this.bookings = bookings;
        this.context = context;
        this.listener = listener;
        this.itemType = itemType;
        destinations = new ArrayList<Destination>();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Marking the holder non-recyclable keeps it from being handed back for another booking
        // with this booking's colours and inner adapter.
        holder.setIsRecyclable(false);
        // With no bookings the holder is left as inflated.
        if (bookings != null && bookings.size() > 0) {

            BookingInfoDetails details = bookings.get(position);
            destinations.clear();
            // The pickup address comes first, wrapped as a Destination, so the inner list reads
            // pickup and then each stop in order.
            destinations.add(new Destination(details.getSrc_address(), details.getSrc_address_display_name()));
            destinations.addAll(details.getDestination_list());

            Timber.d("Booking Status : " + details.getStatus());
            // Status is compared as an exact, case-sensitive string: "completed" gives the gray
            // style, any other value the blue style.
            if (details.getStatus().equals("completed")) {
                holder.RelMain.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_editext_topdown_rounded_gray));
                holder.viewLine.setBackgroundColor(ContextCompat.getColor(context, R.color.grayLine));
                holder.tvTime.setTextColor(ContextCompat.getColor(context, R.color.grayText));
                holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.blackText));
                holder.tvStatusDes.setTextColor(ContextCompat.getColor(context, R.color.blackText));
                holder.img_status.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_status_completed));

            } else {

                holder.RelMain.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_textfield_topdown_rounded_blue));
                holder.viewLine.setBackgroundColor(ContextCompat.getColor(context, R.color.darkbluebtn));
                holder.tvTime.setTextColor(ContextCompat.getColor(context, R.color.yellowText));
                holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.whiteText));
                holder.tvStatusDes.setTextColor(ContextCompat.getColor(context, R.color.whiteText));

                // Only the image varies within the blue style: "assigned", "confirmed" and
                // "expired" share the awaiting image, "delivering" and "returning" the collected
                // one, and a status not listed keeps the image the holder already had.
                if (details.getStatus().equals("pending")) {
                    holder.img_status.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_status_waiting_driver));

                } else if (details.getStatus().equals("assigned") || details.getStatus().equals("confirmed")) {
                    holder.img_status.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_status_awaiting_confirming));

                } else if (details.getStatus().equals("delivering")) {
                    holder.img_status.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_status_collected));

                } else if (details.getStatus().equals("canceled")) {
                    holder.img_status.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_status_cancelled));
                }else if (details.getStatus().equals("expired")) {
                    holder.img_status.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_status_awaiting_confirming));
                }
                else if (details.getStatus().equals("returning")) {
                    holder.img_status.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_status_collected));


                }
            }


            holder.tvOrderID.setText(details.getCode());
            holder.tvStatus.setText(details.getStatus());
            holder.tvStatusDes.setText(details.getSub_status());
            holder.tvTime.setText(DateTimeUtils.formatServerTime(details.getDate()));

            SpacingItemDecoration decoration = new SpacingItemDecoration(context, R.dimen.item_offset3);

            // Kept in a local so the scroll button below can ask it for the last visible position.
            LinearLayoutManager llLayoutManager = new LinearLayoutManagerWrapper(context, LinearLayoutManager.HORIZONTAL, false);
            holder.RecyclerDestination.setLayoutManager(llLayoutManager);
            holder.RecyclerDestination.setHasFixedSize(true);
            // The inner adapter gets the booking's status so its text colour matches the card's
            // style, plus the list built above.
            StatusInnerAdapter innerAdapter = new StatusInnerAdapter(context, details.getStatus(), destinations,
                    listener, AppConstants.statusDestinationsCode);
            holder.RecyclerDestination.setAdapter(innerAdapter);

            // Scrolls the inner list one step past the position that llLayoutManager.findLastVisibleItemPosition() returns.
            holder.scrollLocation.setOnClickListener(view -> {
                // For example, with positions 0 to 2 visible it scrolls to position 3.
                holder.RecyclerDestination.smoothScrollToPosition(llLayoutManager.findLastVisibleItemPosition() + 1);
            });

        }
    }


    @Override
    public int getItemCount() {
        // Null and empty lists both count as zero rows.
        return (bookings != null && bookings.size() > 0) ? bookings.size() : 0;
    }

    @Override
    public StatusAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_status, parent, false);
        return new StatusAdapter.ViewHolder(v);
    }


    /**
     * Holds the card's views, bound by ButterKnife, and routes taps on RelMain through onClick.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.viewLast)
        protected View viewLast;
        @BindView(R.id.RelMain)
        protected LinearLayout RelMain;
        @BindView(R.id.tvOrderID)
        protected CustomTextView tvOrderID;
        @BindView(R.id.tvTime)
        protected CustomTextView tvTime;
        @BindView(R.id.tvStatus)
        protected CustomTextView tvStatus;
        @BindView(R.id.tvStatusDes)
        protected CustomTextView tvStatusDes;

        @BindView(R.id.img_status)
        protected ImageView img_status;
        @BindView(R.id.viewLine)
        protected View viewLine;
        @BindView(R.id.RecyclerDestination)
        protected RecyclerView RecyclerDestination;

        @BindView(R.id.scroll_location_iv)
        protected AppCompatImageView scrollLocation;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            RelMain.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (bookings != null) {
                // No booking object is sent; the layout position travels as the fourth argument
                // with itemType as the code, so the receiver has to index bookings itself.
                listener.onSelectionChanged(null, itemType,
                        null, getLayoutPosition(), 0);
            }
        }
    }

    /**
     * Layout manager whose only change is overriding supportsPredictiveItemAnimations() to return false.
     */
    public class LinearLayoutManagerWrapper extends LinearLayoutManager {

        public LinearLayoutManagerWrapper(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        @Override
        public boolean supportsPredictiveItemAnimations() {
            return false;
        }
    }


}
