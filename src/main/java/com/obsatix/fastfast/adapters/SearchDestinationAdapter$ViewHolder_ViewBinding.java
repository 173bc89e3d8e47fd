package com.obsatix.fastfast.adapters;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomTextView;

/**
 * Binds the top and bottom connector lines as plain views and the detail fields by type; every id
 * must be present in the row layout.
 */
public class SearchDestinationAdapter$ViewHolder_ViewBinding implements Unbinder {
    public SearchDestinationAdapter$ViewHolder_ViewBinding(SearchDestinationAdapter.ViewHolder viewHolder, View view) {
        viewHolder.viewTop = Utils.findRequiredView(view, R.id.viewTop, "field 'viewTop'");
        viewHolder.viewExpand = Utils.findRequiredView(view, R.id.viewExpand, "field 'viewExpand'");
        viewHolder.LinDetails_destination = Utils.b(view, R.id.LinDetails_destination, "field 'LinDetails_destination'", LinearLayout.class);
        viewHolder.tvCharacter_destination = Utils.b(view, R.id.tvCharacter_destination, "field 'tvCharacter_destination'", CustomTextView.class);
        viewHolder.tv_Name_destination = Utils.b(view, R.id.tv_Name_destination, "field 'tv_Name_destination'", CustomTextView.class);
        viewHolder.tv_location_destination = Utils.b(view, R.id.tv_location_destination, "field 'tv_location_destination'", CustomTextView.class);
        viewHolder.tv_hash = Utils.b(view, R.id.tv_hash, "field 'tv_hash'", CustomTextView.class);
        viewHolder.etName_destination = Utils.b(view, R.id.etName_destination, "field 'etName_destination'", CustomTextView.class);
        viewHolder.etPhone_destination = Utils.b(view, R.id.etPhone_destination, "field 'etPhone_destination'", CustomTextView.class);
        viewHolder.et_Instruction = Utils.b(view, R.id.et_Instruction, "field 'et_Instruction'", CustomTextView.class);
    }
}
