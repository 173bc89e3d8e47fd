/*
 * Looks up four required child views of a row view and stores them in an ItemViewHolder's fields,
 * then clears them again on unbind. The constructor does every lookup at once. unbind may run only
 * once, because it nulls target first and throws on a second call.
 */
package com.obsatix.fastfast.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomTextView;

public class ItemViewHolder_ViewBinding implements Unbinder {
    protected ItemViewHolder target;

    public ItemViewHolder_ViewBinding(ItemViewHolder itemViewHolder, View view) {
        this.target = itemViewHolder;

        // Each lookup throws an IllegalStateException naming the quoted field if the id is missing
        // or the view has another type; the protected fields are reachable because both classes
        // share a package.
        itemViewHolder.tvHeader = Utils.findRequiredViewAsType(view, R.id.tvHeader, "field 'tvHeader'", CustomTextView.class);
        itemViewHolder.tvDescription = Utils.findRequiredViewAsType(view, R.id.tvDescription, "field 'tvDescription'", CustomTextView.class);
        itemViewHolder.ibtnButton = Utils.findRequiredViewAsType(view, R.id.ibtnButton, "field 'ibtnButton'", ImageButton.class);
        itemViewHolder.RelMain = Utils.findRequiredViewAsType(view, R.id.RelMain, "field 'RelMain'", RelativeLayout.class);
    }

    public void unbind() {
        ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHeader = null;
        target.tvDescription = null;
        target.ibtnButton = null;
        target.RelMain = null;
    }
}
