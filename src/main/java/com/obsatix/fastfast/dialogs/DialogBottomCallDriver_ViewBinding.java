package com.obsatix.fastfast.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;

/**
 * Copies the six views that DialogBottomCallDriver needs out of its inflated layout into the
 * dialog's protected fields, and clears them again in unbind.
 */
public class DialogBottomCallDriver_ViewBinding implements Unbinder {
    protected DialogBottomCallDriver target;

    public DialogBottomCallDriver_ViewBinding(DialogBottomCallDriver dialogBottomCallDriver, View view) {
        this.target = dialogBottomCallDriver;

        // findRequiredViewAsType throws when the id is absent or the view has another type. The
        // quoted field name goes into that error message.
        dialogBottomCallDriver.LinMain = Utils.findRequiredViewAsType(view, R.id.LinMain, "field 'LinMain'", LinearLayout.class);
        dialogBottomCallDriver.LinCall = Utils.findRequiredViewAsType(view, R.id.LinCall, "field 'LinCall'", LinearLayout.class);
        dialogBottomCallDriver.LinMessage = Utils.findRequiredViewAsType(view, R.id.LinMessage, "field 'LinMessage'", LinearLayout.class);
        dialogBottomCallDriver.LinCancel = Utils.findRequiredViewAsType(view, R.id.LinCancel, "field 'LinCancel'", LinearLayout.class);
        // The label fields are bound from ids with other names: callTv from tvLabelCall, and
        // messageTv from tvLabelMessage.
        dialogBottomCallDriver.callTv = Utils.findRequiredViewAsType(view, R.id.tvLabelCall, "field 'callTv'", TextView.class);
        dialogBottomCallDriver.messageTv = Utils.findRequiredViewAsType(view, R.id.tvLabelMessage, "field 'messageTv'", TextView.class);
    }

    public void unbind() {
        DialogBottomCallDriver target = this.target;
        // A second unbind throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.LinMain = null;
        target.LinCall = null;
        target.LinMessage = null;
        target.LinCancel = null;
        target.callTv = null;
        target.messageTv = null;
    }
}
