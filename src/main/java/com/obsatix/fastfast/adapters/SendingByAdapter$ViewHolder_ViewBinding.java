/*
 * Fills the description, image and two layout fields of one SendingByAdapter row and clears them
 * on unbind; ButterKnife.bind reaches this class through the holder's binary name plus
 * _ViewBinding.
 */
package com.obsatix.fastfast.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomTextView;

public class SendingByAdapter$ViewHolder_ViewBinding implements Unbinder {
    protected SendingByAdapter.ViewHolder target;

    public SendingByAdapter$ViewHolder_ViewBinding(SendingByAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;

        viewHolder.tv_send_description = Utils.findRequiredViewAsType(view, R.id.tv_send_description, "field 'tv_send_description'", CustomTextView.class);
        viewHolder.img_send_type = Utils.findRequiredViewAsType(view, R.id.img_send_type, "field 'img_send_type'", ImageView.class);
        // RelMain must be assigned before the holder's constructor continues, since it sets the
        // click listener on it; RelWrapper is the view whose background marks the chosen state.
        viewHolder.RelMain = Utils.findRequiredViewAsType(view, R.id.RelMain, "field 'RelMain'", RelativeLayout.class);
        viewHolder.RelWrapper = Utils.findRequiredViewAsType(view, R.id.RelWrapper, "field 'RelWrapper'", RelativeLayout.class);
    }

    public void unbind() {
        SendingByAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw.
        this.target = null;

        target.tv_send_description = null;
        target.img_send_type = null;
        target.RelMain = null;
        target.RelWrapper = null;
    }
}
