/*
 * RecyclerView adapter that lists saved addresses as rows. Each row shows a display name, an
 * address, a recipient and a formatted contact number. Each holder binds its views through
 * ButterKnife and forwards taps on its main layout to the SelectionListener, together with the
 * tapped bookmark. A null or empty list gives zero rows, and a row is drawn selected only when its
 * position equals selectedPosition.
 */
package com.obsatix.fastfast.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.callbacks.SelectionListener;
import com.obsatix.fastfast.entitties.APIentities.BookmarkListEntity;
import com.obsatix.fastfast.views.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class AddressFavoritesAdapter extends RecyclerView.Adapter<AddressFavoritesAdapter.ViewHolder> {

    public List<BookmarkListEntity> bookmarks;
    public SelectionListener listener;
    public Context context;
    /**
     * Passed through unchanged as the second listener argument on every tap.
     */
    private int listenerType;
    /**
     * No row matches this start value unless the list grows past 200000 items, so rows bind
     * unselected.
     */
    private int selectedPosition = 200000;

    private ArrayList<BookmarkListEntity> bookmarksCopy;

    public AddressFavoritesAdapter(Context context, ArrayList<BookmarkListEntity> bookmarks,
                                   SelectionListener listener, int listenerType) {
        this.bookmarks = bookmarks;
        // Holds the list's elements as they were at construction; later changes to the passed list
        // do not reach it.
        this.bookmarksCopy = new ArrayList<BookmarkListEntity>();
        bookmarksCopy.addAll(this.bookmarks);
        this.context = context;
        this.listener = listener;
        this.listenerType = listenerType;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        if (bookmarks != null && bookmarks.size() > 0) {

            // Both states are set on every bind because recycled holders would otherwise keep a
            // stale selection.
            if (selectedPosition == position) {
                viewHolder.RelMain.setSelected(true);
            } else {
                viewHolder.RelMain.setSelected(false);
            }

            BookmarkListEntity bookmark = bookmarks.get(position);

            viewHolder.tvHeader.setText(bookmark.getAddress_display_name());
            viewHolder.tvDescription.setText(bookmark.getAddress());
            viewHolder.tvName.setText(bookmark.getRecipient_name());

            // Fills the plussixfive format resource with the bookmark's contact number as its
            // argument.
            String contact_number = context.getString(R.string.plussixfive, bookmark.getContact_number());
            viewHolder.tvContact.setText(contact_number);
        }
    }

    @Override
    public int getItemCount() {
        return (bookmarks != null && bookmarks.size() > 0) ? bookmarks.size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_favourite, viewGroup, false);
        return new ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected CustomTextView tvHeader;
        protected CustomTextView tvDescription;
        protected ImageButton ibtnButton;
        protected RelativeLayout RelMain;
        protected CustomTextView tvName;
        protected CustomTextView tvContact;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            RelMain.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reads the bookmark at tap time through getLayoutPosition. listenerType fills the
            // position slot and the row index fills the status slot of the listener signature.
            listener.onSelectionChanged(bookmarks.get(getLayoutPosition()), listenerType, null, getLayoutPosition(), 0);
        }

    }
}
