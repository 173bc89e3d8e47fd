/*
 * Shows a list of bookmarked drivers, one row each with a name, a vehicle number, a profile photo
 * and a delete button. The context, the list and the listener are passed in once and kept.
 * RecyclerView calls onCreateViewHolder to inflate a row and then onBindViewHolder to fill it for
 * a position. Nothing here changes the list: a photo tap and a delete tap are both reported
 * through actionListener.onSelectionChanged with the adapter's actionType.
 */
package com.obsatix.fastfast.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.obsatix.fastfast.R;
import com.obsatix.fastfast.callbacks.SelectionListener;
import com.obsatix.fastfast.entitties.APIentities.DriverBookmarkListEntity;
import com.obsatix.fastfast.utlities.AppConstants;
import com.obsatix.fastfast.views.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DriversFavoriteAdapter extends RecyclerView.Adapter<DriversFavoriteAdapter.ViewHolder> {
    public Context context;
    public SelectionListener actionListener;
    public List<DriverBookmarkListEntity> bookmarks;
    /**
     * Passed back unchanged as the second argument of every onSelectionChanged call, so one
     * listener can tell this list's events apart.
     */
    private int actionType;

    public DriversFavoriteAdapter(Context context, List<DriverBookmarkListEntity> bookmarks, SelectionListener ActionListener,int actionType) {
        this.bookmarks = bookmarks;
        this.context = context;
        this.actionListener = ActionListener;
        this.actionType = actionType;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // this is for binding the rows with data
        if (bookmarks != null && bookmarks.size() > 0) {
            // Reached only when the list has entries; a null or empty list makes getItemCount
            // report 0 rows.
            final DriverBookmarkListEntity entity = bookmarks.get(position);
            holder.tvName.setText(entity.getDriver_name());
            holder.tvCarNumber.setText(entity.getDriver_vehicle_number());
            // An empty photo string shows the sample photo and no click handler, so a recycled
            // row does not keep the previous driver's photo and listener.
            if (!entity.getDriver_photo().equals("")) {
                // a time-based signature makes the photo bypass the image cache
                RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(entity.getDriver_photo()).placeholder(R.drawable.img_sample_profile).signature(new ObjectKey(Long.toString(System.currentTimeMillis())));
                // On success and on failure alike, the photo view is shown and the progress bar
                // hidden. Returning false lets Glide go on to set the image or the failure state
                // itself.
                requestBuilder.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        holder.img_profile.setVisibility(View.VISIBLE);
                        holder.progressBar.setVisibility(View.GONE);
                        return false;
                    }
                    @Override

                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.img_profile.setVisibility(View.VISIBLE);
                        holder.progressBar.setVisibility(View.GONE);
                        return false;
                    }
                });
                requestBuilder.into(holder.img_profile);
                // A photo tap passes the photo string, actionType, the position captured at bind
                // time and the action code actionViewImage to the listener.
                holder.img_profile.setOnClickListener(v -> actionListener.onSelectionChanged(entity.getDriver_photo(), actionType,  null, position, AppConstants.actionViewImage));
            } else {
                // Clearing cancels any Glide load still pending for this recycled view, so a late
                // result cannot overwrite the sample image set next.
                Glide.with(context).clear(holder.img_profile);
                holder.img_profile.setImageResource(R.drawable.img_sample_profile);
                holder.img_profile.setOnClickListener(null);
            }

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // this method inflates the row layout from xml when needed
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_fav_driver, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 rows, just like an empty one.
        return (bookmarks!=null&&bookmarks.size()>0)?bookmarks.size():0;
    }
    // class for caching the views in a row
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected CircleImageView img_profile ;
        protected CustomTextView tvName;
        protected CustomTextView tvCarNumber;
        protected ImageButton ibtn_Delete;
        protected ProgressBar progressBar;

        public ViewHolder(View itemView) {
            super(itemView);
            // Must run before the listener is set, because ibtn_Delete stays null until
            // ButterKnife fills it.
            ButterKnife.bind(this, itemView);

            ibtn_Delete.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v == ibtn_Delete) {
                // getLayoutPosition gives the row's position at tap time rather than at bind time.
                // The listener receives that index with actionDelete, and no item is removed here.
                actionListener.onSelectionChanged(null, actionType,  null, getLayoutPosition(), AppConstants.actionDelete);
            }
        }
    }

}
