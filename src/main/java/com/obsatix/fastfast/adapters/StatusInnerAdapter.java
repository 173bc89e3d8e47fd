/*
 * Shows a booking's stops as a horizontal row of addresses joined by arrows, with the arrow hidden
 * after the last stop. Text is black for a "completed" status and white otherwise, matching the
 * card that hosts it. The list given to the constructor is copied, so later changes to the
 * caller's list do not reach this adapter.
 */
package com.obsatix.fastfast.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.callbacks.SelectionListener;
import com.obsatix.fastfast.entitties.Destination;
import com.obsatix.fastfast.views.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class StatusInnerAdapter extends RecyclerView.Adapter<StatusInnerAdapter.ViewHolder> {

    public Context context;
    public List<Destination> destinations = new ArrayList<Destination>();
    private String status;

    public StatusInnerAdapter(Context context, String status, List<Destination> destinations,
                              SelectionListener Listener, int code) {
        // Copying rather than keeping the reference matters because StatusAdapter clears and
        // refills the list it passes for every card.
        this.destinations.clear();
        this.destinations.addAll(destinations);

        this.context = context;
        this.status = status;


    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        if (destinations != null && destinations.size() > 0) {

            Destination destination = destinations.get(position);

            // status has to be non-null here; it is compared exactly against "completed".
            if (this.status.equals("completed")) {

                holder.tvLocation.setTextColor(ContextCompat.getColor(context, R.color.blackText));

            } else {
                holder.tvLocation.setTextColor(ContextCompat.getColor(context, R.color.whiteText));
            }
            holder.tvLocation.setText(destination.getDest_address_display_name());


            // For three stops, positions 0 and 1 keep the arrow from the layout and only position
            // 2 hides it.
            if (position == destinations.size() - 1) {
                holder.img_arrow.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public int getItemCount() {
        // Null and empty lists both yield zero rows.
        return (destinations != null && destinations.size() > 0) ? destinations.size() : 0;
    }

    @Override
    public StatusInnerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_status_sub, parent, false);
        return new StatusInnerAdapter.ViewHolder(v);
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tvLocation)
        protected CustomTextView tvLocation;
        @BindView(R.id.img_arrow)
        protected ImageView img_arrow;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        @Override
        public void onClick(View view) {
            if (destinations != null) {
                Destination destination = destinations.get(getPosition());
            }
        }
    }


}
