/*
 * Assigns StatusFragment's list, empty-state layout and message text view from the inflated layout
 * by resource id.
 */
package com.obsatix.fastfast.fragments.status;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;

public class StatusFragment_ViewBinding implements Unbinder {
    public StatusFragment_ViewBinding(StatusFragment target, View source) {
        // findRequiredViewAsType throws if the id is missing or the view has a different type, and
        // names the field in its message.
        target.RecyclerStatus = Utils.findRequiredViewAsType(source, R.id.RecyclerStatus, "field 'RecyclerStatus'", RecyclerView.class);
        target.RelNo = Utils.findRequiredViewAsType(source, R.id.RelNo, "field 'RelNo'", RelativeLayout.class);
        target.errorMsgTv = Utils.findRequiredViewAsType(source, R.id.error_msg_tv, "field 'errorMsgTv'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {

    }
}
