/*
 * Binds the text and container views of KeyStringValueDoubleAdapter's nested ViewHolder.
 * ButterKnife.bind finds this class by the holder's binary name plus _ViewBinding and calls this
 * two-argument constructor.
 */
package com.obsatix.fastfast.adapters;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomTextView;

public class KeyStringValueDoubleAdapter$ViewHolder_ViewBinding implements Unbinder {
    protected KeyStringValueDoubleAdapter.ViewHolder target;

    public KeyStringValueDoubleAdapter$ViewHolder_ViewBinding(KeyStringValueDoubleAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;

        // LinMain must be set here, because the holder's constructor attaches its click listener
        // to it right after binding.
        viewHolder.tvString = Utils.findRequiredViewAsType(view, R.id.tvString, "field 'tvString'", CustomTextView.class);
        viewHolder.LinMain = Utils.findRequiredViewAsType(view, R.id.LinMain, "field 'LinMain'", LinearLayout.class);
    }

    public void unbind() {
        KeyStringValueDoubleAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the holder from keeping the row's views after unbinding.
        target.tvString = null;
        target.LinMain = null;
    }
}
