package com.obsatix.fastfast.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.obsatix.fastfast.callbacks.SelectionListener;
import com.obsatix.fastfast.callbacks.StatusListener;
import com.obsatix.fastfast.views.CustomButton;
import com.obsatix.fastfast.views.CustomTextView;

/**
 * The constructor passes the subclass's Context to Dialog; the class holds only the six view
 * fields filled by its binding.
 */
public abstract class NoUseDialogCheckEmail extends Dialog implements StatusListener, SelectionListener, View.OnClickListener {

    protected CustomTextView tvHeader;

    protected RelativeLayout RelBack;

    protected CustomTextView tvDescription;

    protected CustomTextView tvResendtheemail;

    protected CustomTextView tvContact;

    protected CustomButton btnLogInNow;

    protected NoUseDialogCheckEmail(Context context) {
        super(context);
    }
}
