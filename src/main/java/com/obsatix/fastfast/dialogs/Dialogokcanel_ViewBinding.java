/*
 * Fills Dialogokcanel's title, message, cancel and OK fields from views under the source view,
 * using the same ids as the yes/no dialog's binding, and nulls them on unbind.
 */
package com.obsatix.fastfast.dialogs;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomTextView;

public class Dialogokcanel_ViewBinding implements Unbinder {

    protected Dialogokcanel target;

    public Dialogokcanel_ViewBinding(Dialogokcanel target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when an id is absent or the
        // view has another type, so the layout must contain all four views.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", CustomTextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", CustomTextView.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCacnel, "field 'btnCancel'", Button.class);
        target.btnOK = Utils.findRequiredViewAsType(source, R.id.btnOK, "field 'btnOK'", Button.class);
    }

    public void unbind() {
        Dialogokcanel target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvMessage = null;
        target.btnCancel = null;
        target.btnOK = null;
    }
}
