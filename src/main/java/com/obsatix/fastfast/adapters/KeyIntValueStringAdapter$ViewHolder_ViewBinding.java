package com.obsatix.fastfast.adapters;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomTextView;

/**
 * Fills the label and point container fields from the row view; both ids must exist in the
 * inflated layout.
 */
public class KeyIntValueStringAdapter$ViewHolder_ViewBinding implements Unbinder {
    public KeyIntValueStringAdapter$ViewHolder_ViewBinding(KeyIntValueStringAdapter$ViewHolder keyIntValueStringAdapter$ViewHolder, View view) {
        keyIntValueStringAdapter$ViewHolder.tvLabel_Point = Utils.b(view, R.id.tvLabel_Point, "field 'tvLabel_Point'", CustomTextView.class);
        keyIntValueStringAdapter$ViewHolder.LinPoint = Utils.b(view, R.id.LinPoint, "field 'LinPoint'", LinearLayout.class);
    }
}
