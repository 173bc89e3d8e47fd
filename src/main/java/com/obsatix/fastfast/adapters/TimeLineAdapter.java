/*
 * Lists timeline entries as rows of time and description, treating the last entry as the current
 * step: it alone shows its status text, a selected marker and a heavy font, and drops the bottom
 * connector image. Earlier entries get a completed marker, the book font and a visible connector.
 */
package com.obsatix.fastfast.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.callbacks.SelectionListener;
import com.obsatix.fastfast.entitties.APIentities.TimelineEntity;
import com.obsatix.fastfast.utlities.AppUtils;
import com.obsatix.fastfast.utlities.DateTimeUtils;
import com.obsatix.fastfast.views.CustomTextView;

import java.util.List;

public class TimeLineAdapter extends RecyclerView.Adapter<TimeLineAdapter.ViewHolder> {

    /**
     * Kept by reference, so binds read the caller's list as it is at bind time.
     */
    public List<TimelineEntity> timelines;
    public Context context;

    /**
     * The listener and mode are accepted but not stored.
     */
    public TimeLineAdapter(Context context, List<TimelineEntity> timelines, SelectionListener listener, int mode) {
        this.timelines = timelines;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Null or empty lists leave the holder untouched; getItemCount returns zero for them
        // anyway.
        if (timelines != null && timelines.size() > 0) {
            TimelineEntity entity = timelines.get(position);
            holder.tvDes.setText(entity.getDescription());
            holder.tvTime.setText(DateTimeUtils.formatServerTime(entity.getLog_date()));
            // Both branches set the same four properties, so a recycled holder never carries the
            // last-row look to another position; with five entries only position 4 gets it.
            if (position == timelines.size() - 1) {
                holder.tvStatus.setVisibility(View.VISIBLE);
                holder.tvStatus.setText(entity.getStatus());
                holder.marker.setImageResource(R.drawable.radio_placeorder_selected);
                // The heavy font is loaded from assets at the path held in a string resource, anew
                // on each bind of the last row.
                Typeface typeFace = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.Avenir_Heavy));
                holder.tvDes.setTypeface(typeFace);
                holder.imgBottom.setVisibility(View.GONE);
            } else {
                holder.tvStatus.setVisibility(View.GONE);
                holder.marker.setImageResource(R.drawable.radio_completed);
                holder.tvDes.setTypeface(AppUtils.loadBookFont(context));
                holder.imgBottom.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public int getItemCount() {
        return (timelines != null && timelines.size() > 0) ? timelines.size() : 0;
    }

    @Override
    public TimeLineAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_timeline_info, parent, false);
        return new TimeLineAdapter.ViewHolder(v);
    }


    /**
     * Holds the timeline row views, bound by ButterKnife from the row_timeline_info layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tvTime)
        protected CustomTextView tvTime;
        @BindView(R.id.radio)
        protected ImageView marker;
        @BindView(R.id.tvDes)
        protected CustomTextView tvDes;
        @BindView(R.id.imgBottom)
        protected ImageView imgBottom;
        @BindView(R.id.tvStatus)
        protected CustomTextView tvStatus;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void onClick(View view) {
            if (timelines != null) {
                TimelineEntity entity = timelines.get(getLayoutPosition());
            }

        }
    }


}
