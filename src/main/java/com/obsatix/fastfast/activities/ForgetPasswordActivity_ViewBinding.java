/*
 * ButterKnife.bind(this) in ForgetPasswordActivity's onCreate builds this binding. It fills the
 * six view fields from the source view, and unbind nulls them once.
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

/**
 * Binds ForgetPasswordActivity's views by id.
 */
public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    protected ForgetPasswordActivity target;

    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
        this.target = target;

        // Throws an exception naming the field if an id is missing or has another view type, so
        // each field is non-null once the constructor returns.
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", CustomTextView.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", CustomEditView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", CustomButton.class);
        target.RelBack = Utils.findRequiredViewAsType(source, R.id.RelBack, "field 'RelBack'", RelativeLayout.class);
        target.ibtnBack = Utils.findRequiredViewAsType(source, R.id.ibtnBack, "field 'ibtnBack'", ImageButton.class);
        target.RelTrans = Utils.findRequiredViewAsType(source, R.id.RelTrans, "field 'RelTrans'", RelativeLayout.class);
    }

    public void unbind() {
        ForgetPasswordActivity target = this.target;
        // The target is cleared before the fields, so a second call throws rather than repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity release its views.
        target.tvEmail = null;
        target.etEmail = null;
        target.btnSubmit = null;
        target.RelBack = null;
        target.ibtnBack = null;
        target.RelTrans = null;
    }
}
