/*
 * Feeds friend names into an auto-complete dropdown: the full list is kept in originalItems and
 * handed to a FriendFilter, while count, item lookup and row views all read the separate items
 * list.
 */
package com.obsatix.fastfast.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.obsatix.fastfast.FriendFilter;
import com.obsatix.fastfast.R;
import com.obsatix.fastfast.entitties.Friend;

import java.util.ArrayList;

public class FriendAutoCompleteAdapter extends ArrayAdapter<Friend> {

    public ArrayList<Friend> originalItems;
    /**
     * Starts empty and is what getCount, getItem and getView index into, so no row appears until
     * something fills it.
     */
    public ArrayList<Friend> items = new ArrayList<>();
    private int layoutResId;

    public FriendAutoCompleteAdapter(Context context, int layoutResId,
                                     ArrayList<Friend> itemList) {
        super(context, layoutResId, itemList);
        this.layoutResId = layoutResId;
        this.originalItems = itemList;
    }


    public ArrayList<Friend> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Friend getItem(int position) {
        return items.get(position);
    }

    @Override
    public Filter getFilter() {

        // A new FriendFilter is built on every call, given this adapter and the full list.
        return new FriendFilter(this, originalItems);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent; a row passed in as convertView is reused instead of
            // inflating a new one.
            view = inflater.inflate(layoutResId, null);
        }

        Friend item = items.get(position);
        if (item != null) {

            TextView tvName = view.findViewById(R.id.tvname);

            if (tvName != null) {
                tvName.setText(item.getName());
            }


        }

        return view;
    }
}
