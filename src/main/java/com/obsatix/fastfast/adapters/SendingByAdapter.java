/*
 * Lists vehicles as tappable cards whose look follows each Vehicle's own chosen flag. Chosen cards
 * load the hover photo on the selecter_vehicle background with white text, and the others load the
 * plain photo on white with black text. A tap flips that vehicle's flag, reports the position to
 * the SelectionListener with callbackId, and redraws every card. The chosen state lives in the
 * Vehicle objects, so a list passed to setVehicles brings its own flags.
 */
package com.obsatix.fastfast.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obsatix.fastfast.R;
import com.obsatix.fastfast.callbacks.SelectionListener;
import com.obsatix.fastfast.entitties.Vehicle;
import com.obsatix.fastfast.views.CustomTextView;

import java.util.List;

public class SendingByAdapter extends RecyclerView.Adapter<SendingByAdapter.ViewHolder> {
    public List<Vehicle> vehicles;
    public Context context;
    private int lastSelectedPosition;
    public SelectionListener listener;
    private int callbackId;

    public SendingByAdapter(Context context, List<Vehicle> list, SelectionListener selectionListener, int callbackId) {
        this.vehicles = list;
        this.context = context;
        this.listener = selectionListener;
        this.callbackId = callbackId;
    }

    /**
     * Replaces the list reference and redraws every row, unlike the constructor, which only stores
     * the list.
     */
    public void setVehicles(List<Vehicle> list) {
        this.vehicles = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (this.vehicles == null || this.vehicles.size() <= 0) {
            return 0;
        }
        return this.vehicles.size();
    }

    @Override
    public SendingByAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_sending_type, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(SendingByAdapter.ViewHolder viewHolder, int position) {
        int textColor;
        if (this.vehicles != null && this.vehicles.size() > 0) {
            Vehicle vehicle = this.vehicles.get(position);
            // Both branches set the image, background and text color, so a recycled card never
            // keeps the other state's look.
            if (vehicle.isChoosen()) {
                String vehicle_photo_hover = this.vehicles.get(position).getVehicle_photo_hover();
                // An empty URL loads nothing, which clears what a recycled holder showed before.
                Glide.with(this.context).load(vehicle_photo_hover).placeholder(R.drawable.logo).into(viewHolder.img_send_type);
                viewHolder.RelWrapper.setBackground(ContextCompat.getDrawable(this.context, R.drawable.selecter_vehicle));
                textColor = R.color.whiteText;
            } else {
                String vehicle_photo = this.vehicles.get(position).getVehicle_photo();
                // The logo placeholder shows while Glide loads the photo.
                Glide.with(this.context).load(vehicle_photo).placeholder(R.drawable.logo).into(viewHolder.img_send_type);
                viewHolder.RelWrapper.setBackground(ContextCompat.getDrawable(this.context, R.color.white));
                textColor = R.color.blackText;
            }
            viewHolder.tv_send_description.setTextColor(ContextCompat.getColor(this.context, textColor));
            viewHolder.tv_send_description.setText(vehicle.getVehicle_name());
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected CustomTextView tv_send_description;
        protected ImageView img_send_type;
        protected RelativeLayout RelMain;
        protected RelativeLayout RelWrapper;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.RelMain.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (SendingByAdapter.this.vehicles != null) {
                Vehicle vehicle = SendingByAdapter.this.vehicles.get(getLayoutPosition());
                // Only this vehicle's flag is flipped and the others are left as they are, so
                // several vehicles can be chosen at once; tapping a chosen card clears it.
                vehicle.setChoosen(!vehicle.isChoosen());
                SendingByAdapter.this.lastSelectedPosition = getLayoutPosition();
                // The listener gets a null item and the tapped position, so receivers work from
                // the position and callbackId.
                SendingByAdapter.this.listener.onSelectionChanged(null, SendingByAdapter.this.callbackId, null, getLayoutPosition(), 0);
                // A full refresh rebinds every card, which applies the new flag to the tapped
                // card's image, background and text color.
                SendingByAdapter.this.notifyDataSetChanged();
            }
        }
    }
}
