/*
 * Binds LinNext, LinCancel and RecyclerDestination of DialogRearrange by id from a root view and
 * clears them on unbind. The dialog's constructor attaches click listeners and the recycler setup
 * right after binding, so all three ids must exist in dialog_rearrange; findRequiredViewAsType
 * throws otherwise.
 */
package com.obsatix.fastfast.dialogs;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;

public class DialogRearrange_ViewBinding implements Unbinder {
    protected DialogRearrange target;

    public DialogRearrange_ViewBinding(DialogRearrange dialog, View view) {
        this.target = dialog;

        dialog.LinNext = Utils.findRequiredViewAsType(view, R.id.LinNext, "field 'LinNext'", LinearLayout.class);
        dialog.LinCancel = Utils.findRequiredViewAsType(view, R.id.LinCancel, "field 'LinCancel'", LinearLayout.class);
        dialog.RecyclerDestination = Utils.findRequiredViewAsType(view, R.id.RecyclerDestination, "field 'RecyclerDestination'", RecyclerView.class);
    }

    public void unbind() {
        DialogRearrange target = this.target;
        // Once target is nulled, a second unbind throws rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.LinNext = null;
        target.LinCancel = null;
        target.RecyclerDestination = null;
    }
}
