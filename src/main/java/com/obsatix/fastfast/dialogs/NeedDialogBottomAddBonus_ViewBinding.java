/*
 * Looks up four LinearLayouts, LinMain, LinCall, LinMessage and LinCancel, under the source view
 * and stores them in a NeedDialogBottomAddBonus. unbind releases them again.
 */
package com.obsatix.fastfast.dialogs;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;

public class NeedDialogBottomAddBonus_ViewBinding implements Unbinder {

    protected NeedDialogBottomAddBonus target;

    public NeedDialogBottomAddBonus_ViewBinding(NeedDialogBottomAddBonus target, View source) {
        this.target = target;

        target.LinMain = Utils.findRequiredViewAsType(source, R.id.LinMain, "field 'LinMain'", LinearLayout.class);
        target.LinCall = Utils.findRequiredViewAsType(source, R.id.LinCall, "field 'LinCall'", LinearLayout.class);
        target.LinMessage = Utils.findRequiredViewAsType(source, R.id.LinMessage, "field 'LinMessage'", LinearLayout.class);
        target.LinCancel = Utils.findRequiredViewAsType(source, R.id.LinCancel, "field 'LinCancel'", LinearLayout.class);
    }

    /**
     * The local copy lets the fields be cleared after this.target is set to null, which marks the
     * binding as spent; a later unbind throws IllegalStateException.
     */
    public void unbind() {
        NeedDialogBottomAddBonus target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.LinMain = null;
        target.LinCall = null;
        target.LinMessage = null;
        target.LinCancel = null;
    }
}
