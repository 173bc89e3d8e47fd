/*
 * ButterKnife binding for ResetPasswordActivity. The constructor looks up the nine required views
 * by id in the inflated layout and assigns each to the activity field of the same name and type. A
 * missing view or wrong type fails during binding rather than later in use. unbind nulls those
 * fields so the views are no longer held through the activity.
 */
package com.obsatix.fastfast.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomButton;
import com.obsatix.fastfast.views.CustomEditView;
import com.obsatix.fastfast.views.CustomTextView;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
    protected ResetPasswordActivity target;

    public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target, View source) {
        this.target = target;


        // Each lookup names its field in the error text, so a failed binding says which field had
        // no matching view.
        target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tvPassword, "field 'tvPassword'", CustomTextView.class);
        target.etpassword = Utils.findRequiredViewAsType(source, R.id.etpassword, "field 'etpassword'", CustomEditView.class);
        target.tvNewPassword = Utils.findRequiredViewAsType(source, R.id.tvNewPassword, "field 'tvNewPassword'", CustomTextView.class);
        target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.etNewPassword, "field 'etNewPassword'", CustomEditView.class);
        target.tvVerifcation = Utils.findRequiredViewAsType(source, R.id.tvVerifcation, "field 'tvVerifcation'", CustomTextView.class);
        target.etVerifcation = Utils.findRequiredViewAsType(source, R.id.etVerifcation, "field 'etVerifcation'", CustomEditView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", CustomButton.class);
        target.RelBack = Utils.findRequiredViewAsType(source, R.id.RelBack, "field 'RelBack'", RelativeLayout.class);
        target.ibtnBack = Utils.findRequiredViewAsType(source, R.id.ibtnBack, "field 'ibtnBack'", ImageButton.class);
    }

    public void unbind() {
        ResetPasswordActivity target = this.target;
        // target is cleared first, so a second unbind reaches this throw and does not null the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPassword = null;
        target.etpassword = null;
        target.tvNewPassword = null;
        target.etNewPassword = null;
        target.tvVerifcation = null;
        target.etVerifcation = null;
        target.btnSubmit = null;
        target.RelBack = null;
        target.ibtnBack = null;
    }
}
