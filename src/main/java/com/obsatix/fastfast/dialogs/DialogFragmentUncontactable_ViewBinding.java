package com.obsatix.fastfast.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomButton;

public class DialogFragmentUncontactable_ViewBinding implements Unbinder {
    public DialogFragmentUncontactable_ViewBinding(DialogFragmentUncontactable dialogFragmentUncontactable, View view) {
        // The field name btnDelieveryAgain is bound to the layout id btnDelievery, not to an id
        // with the same name.
        dialogFragmentUncontactable.btnDelieveryAgain = Utils.b(view, R.id.btnDelievery, "field 'btnDelieveryAgain'", CustomButton.class);
    }
}
