package com.obsatix.fastfast.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomTextView;

/**
 * Binder that copies views from an inflated row into the holder's fields; each lookup names its
 * field so a missing id can be reported by field.
 */
public class ItemViewHolder_ViewBinding implements Unbinder {
    public ItemViewHolder_ViewBinding(ItemViewHolder itemViewHolder, View view) {
        // The class passed must match the view type in the layout, or the lookup fails for that
        // id.
        itemViewHolder.tvHeader = Utils.b(view, R.id.tvHeader, "field 'tvHeader'", CustomTextView.class);
        itemViewHolder.tvDescription = Utils.b(view, R.id.tvDescription, "field 'tvDescription'", CustomTextView.class);
        itemViewHolder.ibtnButton = Utils.b(view, R.id.ibtnButton, "field 'ibtnButton'", ImageButton.class);
        itemViewHolder.RelMain = Utils.b(view, R.id.RelMain, "field 'RelMain'", RelativeLayout.class);
    }
}
