/*
 * Filters a friend list by name for an autocomplete adapter. Android's Filter runs
 * performFiltering off the UI thread. It collects each friend whose lower-cased name contains the
 * lower-cased, trimmed query, or all friends when the query is empty. publishResults then runs on
 * the UI thread, swaps that list into adapter.items and notifies the adapter.
 * convertResultToString makes a picked suggestion show as the friend's name.
 */
package com.obsatix.fastfast;

import android.widget.Filter;

import com.obsatix.fastfast.adapters.FriendAutoCompleteAdapter;
import com.obsatix.fastfast.entitties.Friend;

import java.util.ArrayList;

public class FriendFilter extends Filter {
    FriendAutoCompleteAdapter adapter;
    /**
     * The constructor stores the caller's list itself, so later changes to it show up in the next
     * filtering pass.
     */
    ArrayList<Friend> friends;
    /**
     * Each filtering pass fills a new list, so a pass never changes the list that an earlier pass
     * handed to publishResults.
     */
    ArrayList<Friend> filteredFriends;

    public FriendFilter(FriendAutoCompleteAdapter adapter, ArrayList<Friend> friends) {
        super();
        this.adapter = adapter;
        this.friends = friends;
        filteredFriends = new ArrayList<>();
    }

    @Override
    public String convertResultToString(Object resultValue) {
        return ((Friend)(resultValue)).getName();
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        // A new list, so matches from the previous pass never carry over.
        filteredFriends = new ArrayList<>();
        final FilterResults oReturn = new FilterResults();

        if(constraint == null || constraint.length() == 0){
            filteredFriends.addAll(friends);
        } else {
            // Only the pattern is trimmed, and the trim comes after the empty test. A query of two
            // spaces has length 2 and becomes "", and since every name contains "", all friends
            // match.
            final String filterPattern = constraint.toString().toLowerCase().trim();
            for (Friend friend:friends){
                if (friend.getName().toLowerCase().contains(filterPattern)){
                    filteredFriends.add(friend);
                }
            }
        }

        oReturn.values = filteredFriends;
        oReturn.count = filteredFriends.size();

        return oReturn;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.items.clear();
        // values is always the list built by performFiltering, so this cast holds.
        ArrayList<Friend> friends = (ArrayList<Friend>) results.values;
        adapter.items.addAll(friends);
        adapter.notifyDataSetChanged();
    }
}
