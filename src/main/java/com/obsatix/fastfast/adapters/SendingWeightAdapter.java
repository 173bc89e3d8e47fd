/*
 * Shows parcel weight options as rows with one highlighted selection, using the same green and
 * white styling as the sending-type list. A tap reaches selectItem through ViewHolder.onClick,
 * which stores the index, rebinds all rows and passes the chosen Parcel_weight to the
 * SelectionListener. updateItems swaps the list and reports the index instead. There is no mode
 * here, and the highlight depends on position alone.
 */
package com.obsatix.fastfast.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.callbacks.SelectionListener;
import com.obsatix.fastfast.entitties.Parcel_weight;
import com.obsatix.fastfast.views.CustomTextView;

import java.util.List;

public class SendingWeightAdapter extends RecyclerView.Adapter<SendingWeightAdapter.ViewHolder> {
    public List<Parcel_weight> items;
    private int selectedPosition =0;
    public Context context;
    public SelectionListener listener;
    /**
     * Passed unchanged as the second argument of each listener call.
     */
    private int type;
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_send_weight_description)
        protected CustomTextView tv_send_weight_description;

        @BindView(R.id.RelWrapper)
        protected RelativeLayout RelWrapper;


        public ViewHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
            RelWrapper.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (items != null) {
                Parcel_weight item = items.get(getLayoutPosition());
                selectItem(getLayoutPosition());
            }
        }
    }

    public SendingWeightAdapter(Context context, List<Parcel_weight> items, SelectionListener listener, int type ) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        this.type = type;
        selectItem(0);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (items != null && items.size() > 0) {
            Parcel_weight weight = items.get(position);

            if (selectedPosition == position) {
                Drawable selected_background = ContextCompat.getDrawable(context, R.drawable.bg_sendingtype_green);
                holder.RelWrapper.setBackground(selected_background);
                holder.tv_send_weight_description.setTextColor(ContextCompat.getColor(context, R.color.whiteText));
            } else {
                Drawable no_background = ContextCompat.getDrawable(context, R.color.white);
                holder.RelWrapper.setBackground(no_background);
                holder.tv_send_weight_description.setTextColor(ContextCompat.getColor(context, R.color.blackText));
            }

            // Names are lower-cased with the device's default locale.
            holder.tv_send_weight_description.setText(weight.getWeight_name().toLowerCase());

        }
    }
    /**
     * For a null or empty list the old selection index stays and no listener call is made, but the
     * rows are still refreshed. Otherwise the listener gets a null entity and position twice, once
     * as the index and once in the slot where selectItem passes 0.
     */
    public void updateItems(List<Parcel_weight> newItems, int position) {
        this.items = newItems;
        if(newItems != null && newItems.size() > 0) {
            this.selectedPosition = position;
            listener.onSelectionChanged(null, type, null, selectedPosition, selectedPosition);
        }
        notifyDataSetChanged();
    }

    public void selectItem(int position) {
        // A repeat tap on the selected row is ignored, with no rebind and no listener call.
        if (selectedPosition != position) {
            selectedPosition = position;
            notifyDataSetChanged();
            if (items.size() > 0) {
                listener.onSelectionChanged(items.get(position), type, null, position, 0);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both give zero rows.
        return items != null && items.size() > 0 ? this.items.size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated without attaching, since RecyclerView adds the row to its parent itself.
        View v = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.row_sending_weight, viewGroup, false);
        return new ViewHolder(v);
    }
}
