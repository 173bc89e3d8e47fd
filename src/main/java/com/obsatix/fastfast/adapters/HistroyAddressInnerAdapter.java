/*
 * Draws the stops of one history booking as a compact vertical route: one row per stop with a
 * letter marker, a display name and an address, joined by connector views. From its constructor it
 * keeps only the destination list and the marker flag, and each bind reads them for one position.
 */
package com.obsatix.fastfast.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.callbacks.SelectionListener;
import com.obsatix.fastfast.entitties.Destination;
import com.obsatix.fastfast.utlities.AppUtils;
import com.obsatix.fastfast.views.CustomTextView;

import java.util.List;

public class HistroyAddressInnerAdapter extends RecyclerView.Adapter<HistroyAddressInnerAdapter.ViewHolder> {

    public List<Destination> destinations;
    /**
     * When true, the last row shows row 0's marker; HistroyAdapter sets it for return trips.
     */
    private boolean lastIsDestinationMarker;

    public HistroyAddressInnerAdapter(Context context, List<Destination> destinations, SelectionListener ActionListener, int actionType, boolean lastIsDestinationMarker) {
        this.destinations = destinations;
        this.lastIsDestinationMarker = lastIsDestinationMarker;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // this is for binding the rows with data
        if (destinations != null && destinations.size() > 0) {
            Destination destination = destinations.get(position);

            // For three stops with the flag set, rows 0, 1 and 2 get letterAt(0), letterAt(1) and
            // letterAt(0). Without the flag, the last row gets letterAt(2).
            if (lastIsDestinationMarker && position == destinations.size() - 1)
                holder.tvCharacterDestination.setText(AppUtils.letterAt(0));
            else
                holder.tvCharacterDestination.setText(AppUtils.letterAt(position));


            holder.tvHeader.setText(destination.getDest_address_display_name());
            holder.tvDescritption.setText(destination.getDest_address());

            // The first row hides the top connector and the last row hides the bottom one.
            if (position == 0) {
                holder.viewTop.setVisibility(View.GONE);
            } else {
                holder.viewTop.setVisibility(View.VISIBLE);
            }
            // A single-stop list hides both connectors, because row 0 is both first and last.
            if (position == destinations.size() - 1) {
                holder.viewExpand.setVisibility(View.GONE);
            } else {
                holder.viewExpand.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // this method inflates the row layout from xml when needed
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_history_sub, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both report zero rows.
        return (destinations != null && destinations.size() > 0) ? destinations.size() : 0;
    }

    /**
     * Caches the five row views that ButterKnife binds when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected CustomTextView tvCharacterDestination;
        protected CustomTextView tvHeader;
        protected CustomTextView tvDescritption;
        protected View viewTop;
        protected View viewExpand;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {

            if (destinations != null) {
                Destination destination = destinations.get(getPosition());

            }
        }
    }

}
