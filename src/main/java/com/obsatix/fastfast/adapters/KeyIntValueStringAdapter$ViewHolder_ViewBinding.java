/*
 * Fills the label and container fields of a KeyIntValueStringAdapter$ViewHolder from a row view
 * and clears them on unbind.
 */
package com.obsatix.fastfast.adapters;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomTextView;

public class KeyIntValueStringAdapter$ViewHolder_ViewBinding implements Unbinder {
    protected KeyIntValueStringAdapter$ViewHolder target;

    public KeyIntValueStringAdapter$ViewHolder_ViewBinding(KeyIntValueStringAdapter$ViewHolder holder, View view) {
        this.target = holder;

        // Both ids must exist in the row view; a missing or wrongly typed view makes the lookup
        // throw an IllegalStateException naming the quoted field.
        holder.tvLabel_Point = Utils.findRequiredViewAsType(view, R.id.tvLabel_Point, "field 'tvLabel_Point'", CustomTextView.class);
        holder.LinPoint = Utils.findRequiredViewAsType(view, R.id.LinPoint, "field 'LinPoint'", LinearLayout.class);
    }

    public void unbind() {
        KeyIntValueStringAdapter$ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields makes a second unbind throw rather than clear twice.
        this.target = null;

        target.tvLabel_Point = null;
        target.LinPoint = null;
    }
}
