/*
 * Binds tvTitle, tvMessage and btnOK of DialogOK by id from a root view and clears them on unbind.
 * Both DialogOK constructors rely on all three being present in dialog_ok; findRequiredViewAsType
 * throws otherwise.
 */
package com.obsatix.fastfast.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomButton;
import com.obsatix.fastfast.views.CustomTextView;

public class DialogOK_ViewBinding implements Unbinder {
    protected DialogOK target;

    public DialogOK_ViewBinding(DialogOK dialogOK, View view) {
        this.target = dialogOK;

        dialogOK.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", CustomTextView.class);
        dialogOK.tvMessage = Utils.findRequiredViewAsType(view, R.id.tvMessage, "field 'tvMessage'", CustomTextView.class);
        dialogOK.btnOK = Utils.findRequiredViewAsType(view, R.id.btnOK, "field 'btnOK'", CustomButton.class);
    }

    public void unbind() {
        DialogOK target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeat unbind throw instead of clearing the fields twice.
        this.target = null;

        target.tvTitle = null;
        target.tvMessage = null;
        target.btnOK = null;
    }
}
