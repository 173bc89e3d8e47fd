/*
 * Binds the single button of DialogFragmentUncontactable from the inflated view and clears it on
 * unbind. The field btnDelieveryAgain is filled from the view with id btnDelievery, so the field
 * name and the id differ. A missing id makes findRequiredViewAsType throw.
 */
package com.obsatix.fastfast.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomButton;

public class DialogFragmentUncontactable_ViewBinding implements Unbinder {
    protected DialogFragmentUncontactable target;

    public DialogFragmentUncontactable_ViewBinding(DialogFragmentUncontactable dialogFragmentUncontactable, View view) {
        this.target = dialogFragmentUncontactable;

        dialogFragmentUncontactable.btnDelieveryAgain = Utils.findRequiredViewAsType(view, R.id.btnDelievery, "field 'btnDelieveryAgain'", CustomButton.class);
    }

    public void unbind() {
        DialogFragmentUncontactable target = this.target;
        // A second unbind throws because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnDelieveryAgain = null;
    }
}
