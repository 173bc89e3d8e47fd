package com.obsatix.fastfast.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.obsatix.fastfast.R;

public class DialogBottomCallDriver_ViewBinding implements Unbinder {
    /**
     * Looks up each view by id and casts it to the declared type. The ids tvLabelCall and
     * tvLabelMessage feed the callTv and messageTv fields.
     */
    public DialogBottomCallDriver_ViewBinding(DialogBottomCallDriver dialogBottomCallDriver, View view) {
        dialogBottomCallDriver.LinMain = c_2.b(view, R.id.LinMain, "field 'LinMain'", LinearLayout.class);
        dialogBottomCallDriver.LinCall = c_2.b(view, R.id.LinCall, "field 'LinCall'", LinearLayout.class);
        dialogBottomCallDriver.LinMessage = c_2.b(view, R.id.LinMessage, "field 'LinMessage'", LinearLayout.class);
        dialogBottomCallDriver.LinCancel = c_2.b(view, R.id.LinCancel, "field 'LinCancel'", LinearLayout.class);
        dialogBottomCallDriver.callTv = c_2.b(view, R.id.tvLabelCall, "field 'callTv'", TextView.class);
        dialogBottomCallDriver.messageTv = c_2.b(view, R.id.tvLabelMessage, "field 'messageTv'", TextView.class);
    }
}
