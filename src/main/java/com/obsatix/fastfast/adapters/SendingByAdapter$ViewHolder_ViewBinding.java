package com.obsatix.fastfast.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomTextView;

/**
 * Binds text, image and both layouts; RelMain must be bound before the holder's constructor sets
 * its click listener.
 */
public class SendingByAdapter$ViewHolder_ViewBinding implements Unbinder {
    public SendingByAdapter$ViewHolder_ViewBinding(SendingByAdapter.ViewHolder viewHolder, View view) {
        viewHolder.tv_send_description = Utils.b(view, R.id.tv_send_description, "field 'tv_send_description'", CustomTextView.class);
        viewHolder.img_send_type = Utils.b(view, R.id.img_send_type, "field 'img_send_type'", ImageView.class);
        viewHolder.RelMain = Utils.b(view, R.id.RelMain, "field 'RelMain'", RelativeLayout.class);
        viewHolder.RelWrapper = Utils.b(view, R.id.RelWrapper, "field 'RelWrapper'", RelativeLayout.class);
    }
}
