/*
 * Assigns the ten views of one SearchDestinationAdapter row to its nested ViewHolder and nulls
 * them all on unbind; ButterKnife.bind finds this class from the holder's binary name plus
 * _ViewBinding. Once the constructor returns, every field is set, and onBindViewHolder relies on
 * this when it writes text and visibility into them.
 */
package com.obsatix.fastfast.adapters;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomTextView;

public class SearchDestinationAdapter$ViewHolder_ViewBinding implements Unbinder {
    protected SearchDestinationAdapter.ViewHolder target;

    public SearchDestinationAdapter$ViewHolder_ViewBinding(SearchDestinationAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;

        // viewTop and viewExpand are fetched as plain View with no type check, since the adapter
        // only changes their visibility.
        viewHolder.viewTop = Utils.findRequiredView(view, R.id.viewTop, "field 'viewTop'");
        viewHolder.viewExpand = Utils.findRequiredView(view, R.id.viewExpand, "field 'viewExpand'");
        // The remaining lookups also check the type; a missing id or a view of another class
        // throws an IllegalStateException naming the quoted field.
        viewHolder.LinDetails_destination = Utils.findRequiredViewAsType(view, R.id.LinDetails_destination, "field 'LinDetails_destination'", LinearLayout.class);
        viewHolder.tvCharacter_destination = Utils.findRequiredViewAsType(view, R.id.tvCharacter_destination, "field 'tvCharacter_destination'", CustomTextView.class);
        viewHolder.tv_Name_destination = Utils.findRequiredViewAsType(view, R.id.tv_Name_destination, "field 'tv_Name_destination'", CustomTextView.class);
        viewHolder.tv_location_destination = Utils.findRequiredViewAsType(view, R.id.tv_location_destination, "field 'tv_location_destination'", CustomTextView.class);
        viewHolder.tv_hash = Utils.findRequiredViewAsType(view, R.id.tv_hash, "field 'tv_hash'", CustomTextView.class);
        // The et-prefixed fields are typed CustomTextView here, matching the holder's
        // declarations, so the views under these ids must be CustomTextView instances.
        viewHolder.etName_destination = Utils.findRequiredViewAsType(view, R.id.etName_destination, "field 'etName_destination'", CustomTextView.class);
        viewHolder.etPhone_destination = Utils.findRequiredViewAsType(view, R.id.etPhone_destination, "field 'etPhone_destination'", CustomTextView.class);
        viewHolder.et_Instruction = Utils.findRequiredViewAsType(view, R.id.et_Instruction, "field 'et_Instruction'", CustomTextView.class);
    }

    public void unbind() {
        SearchDestinationAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields makes a repeat unbind throw.
        this.target = null;

        target.viewTop = null;
        target.viewExpand = null;
        target.LinDetails_destination = null;
        target.tvCharacter_destination = null;
        target.tv_Name_destination = null;
        target.tv_location_destination = null;
        target.tv_hash = null;
        target.etName_destination = null;
        target.etPhone_destination = null;
        target.et_Instruction = null;
    }
}
