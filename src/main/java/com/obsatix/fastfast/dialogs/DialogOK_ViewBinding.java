package com.obsatix.fastfast.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomButton;
import com.obsatix.fastfast.views.CustomTextView;

/**
 * Binds the title, message and button that both constructors fill in.
 */
public class DialogOK_ViewBinding implements Unbinder {
    public DialogOK_ViewBinding(DialogOK dialogOK, View view) {
        dialogOK.tvTitle = Utils.b(view, R.id.tvTitle, "field 'tvTitle'", CustomTextView.class);
        dialogOK.tvMessage = Utils.b(view, R.id.tvMessage, "field 'tvMessage'", CustomTextView.class);
        dialogOK.btnOK = Utils.b(view, R.id.btnOK, "field 'btnOK'", CustomButton.class);
    }
}
