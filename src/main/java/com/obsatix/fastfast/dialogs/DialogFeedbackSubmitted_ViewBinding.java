/*
 * Binds the three views of DialogFeedbackSubmitted by id from a root view and later clears them.
 * The constructor writes RelMain, circle_check_box and LinCreateAnotherDelivery straight into the
 * dialog's fields, which is why those fields are not private. findRequiredViewAsType throws if an
 * id is missing or has another type.
 */
package com.obsatix.fastfast.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;

public class DialogFeedbackSubmitted_ViewBinding implements Unbinder {
    protected DialogFeedbackSubmitted target;

    public DialogFeedbackSubmitted_ViewBinding(DialogFeedbackSubmitted dialogFeedbackSubmitted, View view) {
        this.target = dialogFeedbackSubmitted;

        dialogFeedbackSubmitted.RelMain = Utils.findRequiredViewAsType(view, R.id.RelMain, "field 'RelMain'", RelativeLayout.class);
        dialogFeedbackSubmitted.circle_check_box = Utils.findRequiredViewAsType(view, R.id.circle_check_box, "field 'circle_check_box'", ImageView.class);
        dialogFeedbackSubmitted.LinCreateAnotherDelivery = Utils.findRequiredViewAsType(view, R.id.LinCreateAnotherDelivery, "field 'LinCreateAnotherDelivery'", LinearLayout.class);
    }

    public void unbind() {
        DialogFeedbackSubmitted target = this.target;
        // unbind works once: the first call nulls target, so a second call throws instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.RelMain = null;
        target.circle_check_box = null;
        target.LinCreateAnotherDelivery = null;
    }
}
