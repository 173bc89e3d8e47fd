/*
 * Shows an ordered list of destinations that the user can drag to reorder. Each row has a letter
 * label taken from its position and an address field with a hint animation. Pressing a row hands
 * its holder to the HolderBinder to start the drag, and each move then arrives through
 * onItemMoved, which swaps entries in place in the list the constructor received.
 */
package com.obsatix.fastfast.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.callbacks.HolderBinder;
import com.obsatix.fastfast.callbacks.ItemMoveListener;
import com.obsatix.fastfast.callbacks.SelectableHolder;
import com.obsatix.fastfast.entitties.Destination;
import com.obsatix.fastfast.utlities.AppUtils;
import com.obsatix.fastfast.views.CustomEditView;
import com.obsatix.fastfast.views.CustomTextView;

import java.util.Collections;
import java.util.List;

public class RearrangeDestinationAdapter extends RecyclerView.Adapter<RearrangeDestinationAdapter.ViewHolder> implements ItemMoveListener {
    public List<Destination> destinations;
    public Context context;
    private final HolderBinder dragListener;

    public RearrangeDestinationAdapter(Context context, List<Destination> destinations, com.obsatix.fastfast.callbacks.SelectionListener listener, int clickTag, HolderBinder dragListener) {
        this.dragListener = dragListener;
        this.destinations = destinations;
        this.context = context;
    }

    /**
     * Returns the live list, not a copy, so it reflects every swap made by onItemMoved.
     */
    public List<Destination> getDestinations() {
        return destinations;
    }

    @Override
    public void onItemSwiped(int position) {

    }

    @Override
    public int getItemCount() {
        if (destinations != null && destinations.size() > 0) {
            return destinations.size();
        }
        return 0;
    }

    @Override
    public RearrangeDestinationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_location_destination_rearrange, parent, false);
        return new RearrangeDestinationAdapter.ViewHolder(view);
    }

    @Override
    public boolean onItemMoved(int fromPosition, int toPosition) {
        // Swapping and then calling notifyItemMoved keeps the list and the displayed rows in the
        // same order. For example, moving from 2 to 1 exchanges entries 1 and 2 and animates that
        // row up one slot. Returning true reports that the move was made.
        Collections.swap(destinations, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onBindViewHolder(final RearrangeDestinationAdapter.ViewHolder holder, int position) {

        Destination destination = destinations.get(position);
        holder.et_destination.setText(destination.getDest_address());
        // letterAt takes the row's position, so the label follows the slot rather than the
        // destination.
        holder.tvCharacterDestination.setText(AppUtils.letterAt(position));

        // A new listener is set on every bind and replaces the one from the holder's earlier use,
        // so the drag starts for the holder now shown.
        holder.RelDestinationLocation.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    dragListener.onStartDrag(holder);
                }
                // Returning false leaves the touch unconsumed, so the row's other touch handling
                // still runs.
                return false;
            }
        });


    }

    public class ViewHolder extends RecyclerView.ViewHolder implements SelectableHolder {
        protected CustomTextView tvCharacterDestination;
        protected CustomTextView tv_destination;
        protected ConstraintLayout RelDestinationLocation;
        protected LinearLayout Lin_circle_destination;
        protected CustomEditView et_destination;
        public ViewHolder(View view) {
            super(view);
            // Binding must come first, since tv_destination and et_destination are null until
            // ButterKnife fills them; context is the adapter's field, set in its constructor.
            ButterKnife.bind(this, view);
            AppUtils.attachHintAnimator(context, tv_destination, et_destination, context.getString(R.string.label_company));
        }

        @Override
        public void onDragStarted() {

        }

        @Override
        public void onDragFinished() {

        }
    }
}
