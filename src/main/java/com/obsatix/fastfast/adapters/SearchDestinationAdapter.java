/*
 * Shows each destination as a card with a letter label, display name, address, unit number,
 * recipient name, phone and driver instruction. onBindViewHolder works from the row's position
 * alone: it hides viewTop on the first row and viewExpand on the last, plays a bounce animation on
 * the details block, and picks the label letter. showZeroForLast, set in the constructor or
 * through its setter, decides whether the last row repeats the first row's letter.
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
import com.obsatix.fastfast.entitties.Destination;
import com.obsatix.fastfast.utlities.AppUtils;
import com.obsatix.fastfast.views.CustomTextView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.List;

public class SearchDestinationAdapter extends RecyclerView.Adapter<SearchDestinationAdapter.ViewHolder> {
    public List<Destination> destinations;
    public com.obsatix.fastfast.callbacks.SelectionListener listener;
    private int clickTag;
    private boolean showZeroForLast;
    /**
     * showDetails is private and never reassigned here, so the details block is made visible on
     * every bind.
     */
    private boolean showDetails = true;

    public SearchDestinationAdapter(Context context, List<Destination> destinations, com.obsatix.fastfast.callbacks.SelectionListener selectionListener, int clickTag, boolean showZeroForLast) {
        this.destinations = destinations;
        this.listener = selectionListener;
        this.clickTag = clickTag;
        this.showZeroForLast = showZeroForLast;
    }

    /**
     * This does not refresh the list, so rows already bound keep their label until the caller
     * notifies the adapter.
     */
    public void setShowZeroForLast(boolean showZeroForLast) {
        this.showZeroForLast = showZeroForLast;
    }

    @Override
    public int getItemCount() {
        if (destinations != null && destinations.size() > 0) {
            return destinations.size();
        }
        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_search_destination_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchDestinationAdapter.ViewHolder holder, int position) {
        if (destinations != null && destinations.size() > 0) {
            Destination destination = destinations.get(position);
            if (showDetails)
                holder.LinDetails_destination.setVisibility(View.VISIBLE);
            // Example with three destinations: row 0 hides viewTop, row 2 hides viewExpand, and
            // row 1 shows both; a single destination hides both, being first and last at once.
            if (position == destinations.size() - 1)
                holder.viewExpand.setVisibility(View.GONE);
            else
                holder.viewExpand.setVisibility(View.VISIBLE);
            if (position == 0)
                holder.viewTop.setVisibility(View.GONE);
            else
                holder.viewTop.setVisibility(View.VISIBLE);

            // The one-second BounceIn runs on every bind, so rows scrolled back into view animate
            // again.
            YoYo.with(Techniques.BounceIn).duration(1000).playOn(holder.LinDetails_destination);

            // Example with three destinations and showZeroForLast true: the labels are
            // letterAt(0), letterAt(1), letterAt(0); with it false, the last one is letterAt(2).
            if (position == destinations.size() - 1 && showZeroForLast)//last destination label has to be 0
                holder.tvCharacter_destination.setText(AppUtils.letterAt(0));
            else
                holder.tvCharacter_destination.setText(AppUtils.letterAt(position));
            holder.tv_Name_destination.setText(destination.getDest_address_display_name());
            holder.tv_location_destination.setText(destination.getDest_address());
            holder.tv_hash.setText(destination.getDest_unit_number());
            holder.etName_destination.setText(destination.getAttention_to());
            holder.etPhone_destination.setText(destination.getReceiver_mobile());
            holder.et_Instruction.setText(destination.getInstruction_for_driver());
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected CustomTextView tvCharacter_destination;
        protected CustomTextView tv_location_destination;
        protected CustomTextView tv_Name_destination;
        protected CustomTextView etName_destination;
        protected CustomTextView etPhone_destination;
        protected CustomTextView et_Instruction;
        protected CustomTextView tv_hash;
        protected View viewTop;
        protected LinearLayout LinDetails_destination;
        protected View viewExpand;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void onClick(View view) {

            if (destinations != null) {
                Destination destination = destinations.get(getPosition());
                // The listener gets a null item, so receivers must work from clickTag and the
                // position alone.
                listener.onSelectionChanged(null, clickTag, null, getPosition(), 0);
            }
        }
    }
}
