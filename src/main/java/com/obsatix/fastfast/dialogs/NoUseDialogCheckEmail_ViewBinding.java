/*
 * Binds the six views of NoUseDialogCheckEmail by id from the source view: a header, a back
 * container, a description, the resend and contact texts, and a login button. unbind undoes that.
 */
package com.obsatix.fastfast.dialogs;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomButton;
import com.obsatix.fastfast.views.CustomTextView;

public class NoUseDialogCheckEmail_ViewBinding implements Unbinder {

    protected NoUseDialogCheckEmail target;

    public NoUseDialogCheckEmail_ViewBinding(NoUseDialogCheckEmail target, View source) {
        this.target = target;

        // Lookups run in field order; the first missing or mistyped view throws, leaving the later
        // fields unset while target is already assigned.
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", CustomTextView.class);
        target.RelBack = Utils.findRequiredViewAsType(source, R.id.RelBack, "field 'RelBack'", RelativeLayout.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", CustomTextView.class);
        target.tvResendtheemail = Utils.findRequiredViewAsType(source, R.id.tvResendtheemail, "field 'tvResendtheemail'", CustomTextView.class);
        target.tvContact = Utils.findRequiredViewAsType(source, R.id.tvContact, "field 'tvContact'", CustomTextView.class);
        target.btnLogInNow = Utils.findRequiredViewAsType(source, R.id.btnLogInNow, "field 'btnLogInNow'", CustomButton.class);
    }

    public void unbind() {
        NoUseDialogCheckEmail target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set by the constructor is nulled here, so after unbind the dialog must not
        // touch any of these views.
        target.tvHeader = null;
        target.RelBack = null;
        target.tvDescription = null;
        target.tvResendtheemail = null;
        target.tvContact = null;
        target.btnLogInNow = null;
    }
}
