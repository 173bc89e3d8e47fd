/*
 * Lists the stops of one booking on a details screen. Each row shows a letter marker, a place
 * name, an address, a contact name and a phone number. From the second row on, it also shows the
 * driver instruction and, optionally, the recipient's name and signature image. Rows form one
 * vertical route, so each row turns its connector views on or off depending on whether it is first
 * or last. A signature tap goes to actionListener with the adapter's actionType.
 */
package com.obsatix.fastfast.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obsatix.fastfast.R;
import com.obsatix.fastfast.callbacks.SelectionListener;
import com.obsatix.fastfast.entitties.Destination;
import com.obsatix.fastfast.utlities.AppConstants;
import com.obsatix.fastfast.utlities.AppUtils;
import com.obsatix.fastfast.views.CustomTextView;

import java.util.List;

public class HistoryDetailsDestinationAdapter extends RecyclerView.Adapter<HistoryDetailsDestinationAdapter.ViewHolder> {
    public Context context;
    public SelectionListener actionListener;
    public List<Destination> destinations;
    /**
     * detailsVisible starts as true, so every bound row shows its details block.
     */
    private boolean lastIsDestinationMarker, detailsVisible = true, showSignature;
    private int actionType;

    public HistoryDetailsDestinationAdapter(Context context, List<Destination> destinations, SelectionListener ActionListener, int actionType, boolean lastIsDestinationMarker, boolean showSignature) {
        this.destinations = destinations;
        this.context = context;
        this.actionListener = ActionListener;
        this.actionType = actionType;
        this.lastIsDestinationMarker = lastIsDestinationMarker;
        this.showSignature = showSignature;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // this is for binding the rows with data
        if (destinations != null && destinations.size() > 0) {
            Destination destination = destinations.get(position);

            if (detailsVisible) {
                holder.LinDetails_destination.setVisibility(View.VISIBLE);
            }


            // The last row drops the connector below it. With three stops, rows 0 and 1 keep it
            // and row 2 hides it.
            if (position == destinations.size() - 1) {
                holder.viewExpand.setVisibility(View.GONE);
            } else {
                holder.viewExpand.setVisibility(View.VISIBLE);
            }
            // Row 0 hides the top connector, the signature, the instruction and the signature
            // wrapper. Other rows show the first three and set the instruction text; row 0 leaves
            // that text untouched.
            if (position == 0) {
                holder.viewTop.setVisibility(View.GONE);
                holder.RelSign.setVisibility(View.GONE);
                holder.RelInstruction.setVisibility(View.GONE);
                holder.LinSignWrap.setVisibility(View.GONE);
            } else {
                holder.viewTop.setVisibility(View.VISIBLE);
                holder.RelSign.setVisibility(View.VISIBLE);
                holder.RelInstruction.setVisibility(View.VISIBLE);
                holder.et_instruction.setText(destination.getInstruction_for_driver());
            }
            // The line and the middle view also end at the last row, matching the connector hidden
            // above.
            if (position == destinations.size() - 1) {
                holder.viewLine.setVisibility(View.GONE);
                holder.viewMiddle.setVisibility(View.GONE);
            } else {
                holder.viewLine.setVisibility(View.VISIBLE);
                holder.viewMiddle.setVisibility(View.VISIBLE);
            }

            // With lastIsDestinationMarker set, the last row repeats row 0's marker. For four
            // rows, the markers come from letterAt(0), letterAt(1), letterAt(2) and letterAt(0).
            if (lastIsDestinationMarker && position == destinations.size() - 1) {
                holder.tvCharacter_destination.setText(AppUtils.letterAt(0));
            } else {
                holder.tvCharacter_destination.setText(AppUtils.letterAt(position));
            }


            holder.tv_Name_destination.setText(destination.getDest_address_display_name());
            holder.tv_address.setText(destination.getDest_address());

            holder.etName_destination.setText(destination.getAttention_to());
            holder.etPhone_destination.setText(destination.getReceiver_mobile());
            // The signature block needs both showSignature and a row after the first. Row 0 stays
            // hidden even when showSignature is true.
            if (showSignature && position > 0) {
                holder.LinSignWrap.setVisibility(View.VISIBLE);
                holder.tv_ReceivedBy_Value.setText(destination.getReceiver_by());
                // A null or empty signature string clears the recycled image view instead of
                // loading, so the previous row's signature does not show.
                if (destination.getImg_signature_recipient() != null && !destination.getImg_signature_recipient().isEmpty())
                    Glide.with(context).load(destination.getImg_signature_recipient()).into(holder.img_sign);
                else
                    Glide.with(context).clear(holder.img_sign);
                // The lambda captures this row's destination and its bind-time position, and
                // passes the signature string, actionType, actionViewImage and the position in
                // that argument order.
                holder.img_sign.setOnClickListener(v -> actionListener
                        .onSelectionChanged(destination.getImg_signature_recipient(), actionType, null, AppConstants.actionViewImage, position));
            } else {
                holder.LinSignWrap.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // this method inflates the row layout from xml when needed
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_location_destination_info, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached with it.
        return (destinations != null && destinations.size() > 0) ? destinations.size() : 0;
    }

    // class for caching the views in a row
    public class ViewHolder extends RecyclerView.ViewHolder {

        protected View viewTop;
        protected View viewExpand;
        protected View viewMiddle;
        protected LinearLayout LinDetails_destination;
        protected RelativeLayout RelSign;
        protected RelativeLayout RelInstruction;
        protected LinearLayout LinSignWrap;
        protected View viewLine;

        protected CustomTextView tvCharacter_destination;
        protected CustomTextView tv_Name_destination;
        protected CustomTextView tv_address;
        protected CustomTextView etName_destination;

        protected CustomTextView etPhone_destination;


        protected CustomTextView tvLabelReceivedBy;
        protected CustomTextView tv_ReceivedBy_Value;

        protected ImageView img_sign;
        protected CustomTextView et_instruction;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }

}
