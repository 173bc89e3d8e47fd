package com.obsatix.fastfast.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;

/**
 * Fills the dialog's view fields from the inflated layout by id. Until bind runs, these fields are
 * null.
 */
public class DialogFeedbackSubmitted_ViewBinding implements Unbinder {
    public DialogFeedbackSubmitted_ViewBinding(DialogFeedbackSubmitted dialogFeedbackSubmitted, View view) {
        dialogFeedbackSubmitted.RelMain = Utils.b(view, R.id.RelMain, "field 'RelMain'", RelativeLayout.class);
        dialogFeedbackSubmitted.circle_check_box = Utils.b(view, R.id.circle_check_box, "field 'circle_check_box'", ImageView.class);
        dialogFeedbackSubmitted.LinCreateAnotherDelivery = Utils.b(view, R.id.LinCreateAnotherDelivery, "field 'LinCreateAnotherDelivery'", LinearLayout.class);
    }
}
