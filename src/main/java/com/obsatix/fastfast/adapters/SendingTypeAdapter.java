/*
 * Shows parcel sending types as a selectable list of rows, each with a name, a photo and a
 * background that marks the one selected row. A tap goes through ViewHolder.onClick to selectItem,
 * which stores the new index, rebinds every row and reports the chosen entity to the
 * SelectionListener. updateItems does the same for a new list but reports the selected parcel id
 * instead. The static mode, shared by every instance and reset to 1 by each constructor, picks
 * between two otherwise alike bind paths. selectedPosition starts at 0, so the first row shows as
 * selected before any tap.
 */
package com.obsatix.fastfast.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obsatix.fastfast.R;
import com.obsatix.fastfast.callbacks.SelectionListener;
import com.obsatix.fastfast.entitties.MasterDataEntity;
import com.obsatix.fastfast.views.CustomTextView;

import java.util.List;

public class SendingTypeAdapter extends RecyclerView.Adapter<SendingTypeAdapter.ViewHolder> {
    public List<MasterDataEntity> items;
    public Context context;
    public SelectionListener listener;
    /**
     * Static, so a selection in one adapter, or a new adapter being built, changes the bind path
     * of all others; 1 means the selected photo gets a placeholder.
     */
    private static int mode = 1;
    /**
     * Index of the highlighted row; only the row whose position equals it gets the green
     * background and white text.
     */
    private int selectedPosition =0;
    /**
     * Passed unchanged as the second argument of every listener call.
     */
    private int type;

    public SendingTypeAdapter(Context context, List<MasterDataEntity> items, SelectionListener listener,int type) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        this.type = type;
        selectedPosition = 0;
        mode = 1;
    }

    /**
     * Any value other than 1 switches all instances to the second path in onBindViewHolder, which
     * loads the selected photo without a placeholder.
     */
    public static void setMode(int mode) {
        SendingTypeAdapter.mode = mode;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_send_description)
        protected CustomTextView tv_send_description;

        @BindView(R.id.img_send_type)
        protected ImageView img_send_type;

        @BindView(R.id.RelWrapper)
        protected RelativeLayout RelWrapper;

        @BindView(R.id.RelMain)
        protected RelativeLayout RelMain;

        public ViewHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
            RelWrapper.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition gives the row's place as currently drawn, which is the index
            // selectItem compares with selectedPosition.
            if (items != null)
                selectItem(getLayoutPosition());
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (items != null && items.size() > 0) {
            MasterDataEntity parcelType = items.get(position);

            if (mode == 1) {
                if (selectedPosition != position) {
                    String imgUrl = items.get(position).getParcel_photo();
                    // An empty photo URL loads nothing, which clears what a recycled holder showed.
                    Glide.with(context).load(imgUrl).into(holder.img_send_type);

                    Drawable no_background = ContextCompat.getDrawable(context, R.color.white);
                    holder.RelWrapper.setBackground(no_background);
                    holder.tv_send_description.setTextColor(ContextCompat.getColor(context, R.color.blackText));
                } else {
                    String imgUrl = items.get(position).getParcel_photo_hover();
                    // The logo shows while the hover photo loads; only this mode-1 path sets a
                    // placeholder.
                    Glide.with(context).load(imgUrl).placeholder(R.drawable.logo).into(holder.img_send_type);

                    Drawable selected_background = ContextCompat.getDrawable(context, R.drawable.bg_sendingtype_green);
                    holder.RelWrapper.setBackground(selected_background);
                    holder.tv_send_description.setTextColor(ContextCompat.getColor(context, R.color.whiteText));
                }
            }else{
                // Every row is restyled as well, as a rebound holder may have shown another row
                if (selectedPosition != position) {
                    String imgUrl = items.get(position).getParcel_photo();
                    Glide.with(context).load(imgUrl).into(holder.img_send_type);

                    Drawable no_background = ContextCompat.getDrawable(context, R.color.white);
                    holder.RelWrapper.setBackground(no_background);
                    holder.tv_send_description.setTextColor(ContextCompat.getColor(context, R.color.blackText));
                } else {
                    String imgUrl = items.get(position).getParcel_photo_hover();
                    Glide.with(context).load(imgUrl).into(holder.img_send_type);

                    Drawable selected_background = ContextCompat.getDrawable(context, R.drawable.bg_sendingtype_green);
                    holder.RelWrapper.setBackground(selected_background);
                    holder.tv_send_description.setTextColor(ContextCompat.getColor(context, R.color.whiteText));

                }
            }

            holder.tv_send_description.setText(parcelType.getParcel_name());
        }
    }

    /**
     * Stores the given list reference, selects position and calls the listener with a null entity
     * and the selected entry's parcel id. For a non-empty list, position must be a valid index,
     * since items.get(position) is read right after. Unlike selectItem, this leaves mode as it is.
     */
    public void updateItems(List<MasterDataEntity> newItems, int position) {
            this.items = newItems;
            this.selectedPosition = position;
            // All rows are rebound because both the old and the new highlighted row change their
            // look.
            notifyDataSetChanged();
            if (items.size() > 0) {
                listener.onSelectionChanged(null, type, null, selectedPosition, items.get(this.selectedPosition).getParcel_id());
            }
    }

    /**
     * Does nothing when position is already selected, so a second tap on the same row neither
     * rebinds nor calls the listener. Otherwise the listener gets the tapped entity, with 0 in the
     * last slot where updateItems passes a parcel id.
     */
    public void selectItem(int position) {
        if (selectedPosition != position) {
            selectedPosition = position;
            // After the first user selection, binds take the second path until a constructor or
            // setMode resets it.
            mode = 1000;
            notifyDataSetChanged();
            if (items.size() > 0) {
                listener.onSelectionChanged(items.get(position), type, null, selectedPosition, 0);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both count as zero rows, so no bind ever runs on them.
        return items != null && items.size() > 0 ? this.items.size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row itself; the parent
        // still supplies the layout params.
        View v = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.row_sending_type, viewGroup, false);
        return new ViewHolder(v);
    }


}
