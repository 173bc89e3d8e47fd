/*
 * Adapter that shows a list of destinations as lettered rows with a name, address, contact, phone
 * and note. One isExpanded flag governs every row. setExpanded stores it and rebinds the whole
 * list, and each bind then calls ViewAnimations to open or close the details section.
 * setDestinations swaps the list and rebinds in the same way. Row taps report the row position and
 * the stored actionCode to the SelectionListener.
 */
package com.obsatix.fastfast.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.callbacks.SelectionListener;
import com.obsatix.fastfast.entitties.Destination;
import com.obsatix.fastfast.utlities.AppUtils;
import com.obsatix.fastfast.utlities.ViewAnimations;
import com.obsatix.fastfast.views.CustomTextView;

import java.util.List;

public class SummaryDestinationAdapter
        extends RecyclerView.Adapter<SummaryDestinationAdapter.ViewHolder> {

    public List<Destination> destinations;
    public SelectionListener listener;
    private int actionCode;
    /**
     * Shared by all rows and false until setExpanded is called, so rows first bind collapsed.
     */
    private boolean isExpanded;
    /**
     * When true, the last row takes the label at index 0 instead of its position plus one.
     */
    private boolean useZeroLabel;

    /**
     * The context argument is not stored; onCreateViewHolder takes its inflater context from the
     * parent view instead.
     */
    public SummaryDestinationAdapter(Context context, List<Destination> destinations,
                                      SelectionListener listener, int actionCode, boolean useZeroLabel) {
        this.destinations = destinations;
        this.listener = listener;
        this.actionCode = actionCode;
        this.useZeroLabel = useZeroLabel;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Guards the get below; a null or empty list makes getItemCount return 0, so no row is
        // bound.
        if (destinations != null && destinations.size() > 0) {

            Destination destination = destinations.get(position);

            // Runs on every bind, so toggling setExpanded calls ViewAnimations.expand or collapse
            // again on each visible row.
            if (isExpanded) {
                holder.viewLine.setVisibility(View.VISIBLE);
                ViewAnimations.expand(holder.LinDetails_destination);
            } else {
                ViewAnimations.collapse(holder.LinDetails_destination);
                holder.viewLine.setVisibility(View.GONE);
            }

            // The last row hides its connector views, and this runs after the expand branch so it
            // overrides the line shown there; the other rows show them again.
            if (position == destinations.size() - 1) {
                holder.viewExpand.setVisibility(View.GONE);
                holder.viewMiddle.setVisibility(View.GONE);
                holder.viewLine.setVisibility(View.GONE);
            } else {
                holder.viewExpand.setVisibility(View.VISIBLE);
                holder.viewMiddle.setVisibility(View.VISIBLE);
            }

            // Example with three rows and useZeroLabel set: rows 0 and 1 take letterAt(1) and
            // letterAt(2), and row 2 takes letterAt(0); without the flag, row 2 takes letterAt(3).
            if(useZeroLabel && position == destinations.size() - 1){
                holder.tvCharacter_destination.setText(AppUtils.letterAt(0));
            }else{
                holder.tvCharacter_destination.setText(AppUtils.letterAt(position + 1));
            }
            holder.tv_Name_destination.setText(destination.getDest_address_display_name());
            holder.tv_address.setText(destination.getDest_address());
            holder.etName_destination.setText(destination.getAttention_to());
            holder.etPhone_destination.setText(destination.getReceiver_mobile());

            holder.et_Instruction.setText(destination.getNote());
        }
    }

    /**
     * Replaces the list reference rather than its contents and redraws every row.
     */
    public void setDestinations(List<Destination> destinations){
        this.destinations = destinations;
        notifyDataSetChanged();
    }

    public void setExpanded(boolean expanded) {
        this.isExpanded = expanded;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (destinations != null && destinations.size() > 0) ? destinations.size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_location_destination_info, viewGroup, false);
        return new ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected View viewLine;
        protected View viewExpand;
        protected LinearLayout LinDetails_destination;
        protected LinearLayout LinSignWrap;
        protected View viewMiddle;
        protected CustomTextView tvCharacter_destination;
        protected CustomTextView tv_Name_destination;
        protected CustomTextView tv_address;
        protected CustomTextView etName_destination;
        protected CustomTextView etPhone_destination;
        protected CustomTextView et_Instruction;
        protected CustomTextView tv_ReceivedBy_Value;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // Hidden once at creation; the bind step never shows it again, so it stays hidden on
            // every row.
            LinSignWrap.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View v) {
            // Only null is checked here; an empty list produces no rows that could be tapped.
            if (destinations != null) {
                Destination data = destinations.get(getPosition());
                // Passes actionCode as the request code and the row position as the result code,
                // in the listener's argument order.
                listener.onSelectionChanged(null, actionCode, null, getPosition(), 0);
            }
        }

    }
}
