/*
 * Connects each view field of the registration dialog to the matching view found by id in a source
 * view, and later releases them. Construction assigns all eighteen fields and throws if any id is
 * missing or refers to a view of another type. Unbind sets the same eighteen fields to null, so
 * the dialog stops referencing those views once the call returns.
 */
package com.obsatix.fastfast.dialogs;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomButton;
import com.obsatix.fastfast.views.CustomEditView;
import com.obsatix.fastfast.views.CustomTextView;

public class DialogBottomReigster_ViewBinding implements Unbinder {

    /**
     * The target stays set until unbind, where null marks the binding as already cleared.
     */
    protected DialogBottomReigster target;

    /**
     * The class argument casts each lookup to the field's declared type, so RelInnBack must be a
     * RelativeLayout and ibtnBack an ImageButton in the layout the source view holds. A missing or
     * mistyped view makes the constructor throw, naming the field in its message.
     */
    public DialogBottomReigster_ViewBinding(DialogBottomReigster target, View source) {
        this.target = target;

        target.btnSiginWithFb = Utils.findRequiredViewAsType(source, R.id.btnSiginWithFb, "field 'btnSiginWithFb'", CustomButton.class);
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", CustomTextView.class);
        target.RelInnBack = Utils.findRequiredViewAsType(source, R.id.RelInnBack, "field 'RelInnBack'", RelativeLayout.class);
        target.ibtnBack = Utils.findRequiredViewAsType(source, R.id.ibtnBack, "field 'ibtnBack'", ImageButton.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", CustomTextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", CustomEditView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", CustomTextView.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", CustomEditView.class);
        target.tvOtpMobile = Utils.findRequiredViewAsType(source, R.id.tvOtpMobile, "field 'tvOtpMobile'", CustomTextView.class);
        target.etOtpMobile = Utils.findRequiredViewAsType(source, R.id.etOtpMobile, "field 'etOtpMobile'", CustomEditView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tvCompany, "field 'tvCompany'", CustomTextView.class);
        target.etCompany = Utils.findRequiredViewAsType(source, R.id.etCompany, "field 'etCompany'", CustomEditView.class);
        target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tvPassword, "field 'tvPassword'", CustomTextView.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", CustomEditView.class);
        target.tvRePassword = Utils.findRequiredViewAsType(source, R.id.tvRePassword, "field 'tvRePassword'", CustomTextView.class);
        target.etRePassword = Utils.findRequiredViewAsType(source, R.id.etRePassword, "field 'etRePassword'", CustomEditView.class);
        target.btnSignUp = Utils.findRequiredViewAsType(source, R.id.btnSignUp, "field 'btnSignUp'", CustomButton.class);
        target.tvLoginHere = Utils.findRequiredViewAsType(source, R.id.tvLoginHere, "field 'tvLoginHere'", CustomTextView.class);
    }

    /**
     * The target is copied to a local and cleared before the fields, so a repeated call sees null
     * and throws IllegalStateException. The local copy is then used to null every field set in the
     * constructor.
     */
    public void unbind() {
        DialogBottomReigster target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSiginWithFb = null;
        target.tvHeader = null;
        target.RelInnBack = null;
        target.ibtnBack = null;
        target.tvName = null;
        target.etName = null;
        target.tvEmail = null;
        target.etEmail = null;
        target.tvOtpMobile = null;
        target.etOtpMobile = null;
        target.tvCompany = null;
        target.etCompany = null;
        target.tvPassword = null;
        target.etPassword = null;
        target.tvRePassword = null;
        target.etRePassword = null;
        target.btnSignUp = null;
        target.tvLoginHere = null;
    }
}
