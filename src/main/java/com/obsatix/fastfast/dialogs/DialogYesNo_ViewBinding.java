/*
 * Connects DialogYesNo's four view fields to views found by id under the given source view, and
 * clears them again on unbind. btnNo is taken from the btnCacnel id and btnYes from btnOK.
 */
package com.obsatix.fastfast.dialogs;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomTextView;

public class DialogYesNo_ViewBinding implements Unbinder {

    protected DialogYesNo target;

    public DialogYesNo_ViewBinding(DialogYesNo target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", CustomTextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", CustomTextView.class);
        target.btnNo = Utils.findRequiredViewAsType(source, R.id.btnCacnel, "field 'btnNo'", Button.class);
        target.btnYes = Utils.findRequiredViewAsType(source, R.id.btnOK, "field 'btnYes'", Button.class);
    }

    public void unbind() {
        DialogYesNo target = this.target;
        // unbind may run once per binding; target is nulled first, so a second call throws instead
        // of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvMessage = null;
        target.btnNo = null;
        target.btnYes = null;
    }
}
