package com.obsatix.fastfast.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.obsatix.fastfast.callbacks.SelectionListener;
import com.obsatix.fastfast.callbacks.StatusListener;

/**
 * The only constructor passes the subclass's Context to Dialog; this class only holds the four
 * bound layout fields.
 */
public abstract class NeedDialogBottomAddBonus extends Dialog implements StatusListener, SelectionListener, View.OnClickListener {

    protected LinearLayout LinMain;

    protected LinearLayout LinCall;

    protected LinearLayout LinMessage;

    protected LinearLayout LinCancel;

    protected NeedDialogBottomAddBonus(Context context) {
        super(context);
    }
}
