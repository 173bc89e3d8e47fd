/*
 * Fills CheckEmailActivity's eleven view fields by id from the source view. ButterKnife.bind(this)
 * in the activity's onCreate builds this binding, and unbind drops all eleven references again.
 */
package com.obsatix.fastfast.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomButton;
import com.obsatix.fastfast.views.CustomTextView;

public class CheckEmailActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbound; unbind uses this to reject a second call.
     */
    protected CheckEmailActivity target;

    public CheckEmailActivity_ViewBinding(CheckEmailActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing from the layout or the view
        // has another type, so a layout that drops an id fails here rather than later.
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", CustomTextView.class);
        target.RelBack = Utils.findRequiredViewAsType(source, R.id.RelBack, "field 'RelBack'", RelativeLayout.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", CustomTextView.class);
        target.tvResendtheemail = Utils.findRequiredViewAsType(source, R.id.tvResendtheemail, "field 'tvResendtheemail'", CustomTextView.class);
        target.tvContact = Utils.findRequiredViewAsType(source, R.id.tvContact, "field 'tvContact'", CustomTextView.class);
        target.btnLogInNow = Utils.findRequiredViewAsType(source, R.id.btnLogInNow, "field 'btnLogInNow'", CustomButton.class);
        target.RelTrans = Utils.findRequiredViewAsType(source, R.id.RelTrans, "field 'RelTrans'", RelativeLayout.class);
        // Ids and field names differ for the last three: email_icon, resend_email_layout and
        // email_layout feed emailIcon, resendEmailLayout and openEmailLayout.
        target.emailIcon = Utils.findRequiredViewAsType(source, R.id.email_icon, "field 'emailIcon'", ImageView.class);
        // Typed as ViewGroup, so any layout container with this id binds.
        target.resendEmailLayout = Utils.findRequiredViewAsType(source, R.id.resend_email_layout, "field 'resendEmailLayout'", ViewGroup.class);
        target.openEmailLayout = Utils.findRequiredViewAsType(source, R.id.email_layout, "field 'openEmailLayout'", ViewGroup.class);
    }

    public void unbind() {
        CheckEmailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding the view tree after unbind.
        target.layout = null;
        target.tvHeader = null;
        target.RelBack = null;
        target.tvDescription = null;
        target.tvResendtheemail = null;
        target.tvContact = null;
        target.btnLogInNow = null;
        target.RelTrans = null;
        target.emailIcon = null;
        target.resendEmailLayout = null;
        target.openEmailLayout = null;
    }
}
