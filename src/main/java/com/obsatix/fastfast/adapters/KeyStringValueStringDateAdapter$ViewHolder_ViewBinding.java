/*
 * Fills the tvString and LinMain fields of a KeyStringValueStringDateAdapter$ViewHolder from a row
 * view and nulls them on unbind.
 */
package com.obsatix.fastfast.adapters;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomTextView;

public class KeyStringValueStringDateAdapter$ViewHolder_ViewBinding implements Unbinder {
    protected KeyStringValueStringDateAdapter$ViewHolder target;

    public KeyStringValueStringDateAdapter$ViewHolder_ViewBinding(KeyStringValueStringDateAdapter$ViewHolder holder, View view) {
        this.target = holder;

        // A missing id or a view of another type makes this throw an IllegalStateException that
        // names the quoted field.
        holder.tvString = Utils.findRequiredViewAsType(view, R.id.tvString, "field 'tvString'", CustomTextView.class);
        holder.LinMain = Utils.findRequiredViewAsType(view, R.id.LinMain, "field 'LinMain'", LinearLayout.class);
    }

    public void unbind() {
        KeyStringValueStringDateAdapter$ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind throws instead of silently
        // passing.
        this.target = null;

        target.tvString = null;
        target.LinMain = null;
    }
}
