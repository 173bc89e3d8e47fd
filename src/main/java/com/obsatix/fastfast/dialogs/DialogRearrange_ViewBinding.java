package com.obsatix.fastfast.dialogs;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;

/**
 * Binds the Next and Cancel rows and the destination list that DialogRearrange sets up.
 */
public class DialogRearrange_ViewBinding implements Unbinder {
    public DialogRearrange_ViewBinding(DialogRearrange dialog, View view) {
        dialog.LinNext = Utils.b(view, R.id.LinNext, "field 'LinNext'", LinearLayout.class);
        dialog.LinCancel = Utils.b(view, R.id.LinCancel, "field 'LinCancel'", LinearLayout.class);
        dialog.RecyclerDestination = Utils.b(view, R.id.RecyclerDestination, "field 'RecyclerDestination'", RecyclerView.class);
    }
}
