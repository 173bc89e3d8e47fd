/*
 * Looks up DialogBottomLogIn's view fields in its layout during the ButterKnife.bind call in the
 * dialog's constructor, before setupViews and the click wiring use them. Here the parameter named
 * source is the dialog and the one named view is the root layout. Each lookup throws if the id is
 * missing or the view has the wrong type. No click handling is wired here, because the dialog sets
 * itself as the listener.
 */
package com.obsatix.fastfast.dialogs;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomButton;
import com.obsatix.fastfast.views.CustomEditView;
import com.obsatix.fastfast.views.CustomTextView;

public class DialogBottomLogIn_ViewBinding implements Unbinder {
    protected DialogBottomLogIn target;

    public DialogBottomLogIn_ViewBinding(DialogBottomLogIn source, View view) {
        this.target = source;

        source.tvEmail = Utils.findRequiredViewAsType(view, R.id.tvEmail, "field 'tvEmail'", CustomTextView.class);
        source.etEmail = Utils.findRequiredViewAsType(view, R.id.etEmail, "field 'etEmail'", CustomEditView.class);
        source.tvPassword = Utils.findRequiredViewAsType(view, R.id.tvPassword, "field 'tvPassword'", CustomTextView.class);
        source.etPassword = Utils.findRequiredViewAsType(view, R.id.etPassword, "field 'etPassword'", CustomEditView.class);
        // btnLogin is taken from the view with id btnSignUp, and RelBack from RelBackLogin, so the
        // layout must keep those ids.
        source.btnLogin = Utils.findRequiredViewAsType(view, R.id.btnSignUp, "field 'btnLogin'", CustomButton.class);
        source.btnLoginWithFb = Utils.findRequiredViewAsType(view, R.id.btnLoginWithFb, "field 'btnLoginWithFb'", CustomButton.class);
        source.tvForget = Utils.findRequiredViewAsType(view, R.id.tvForget, "field 'tvForget'", CustomTextView.class);
        source.tvRegister = Utils.findRequiredViewAsType(view, R.id.tvRegister, "field 'tvRegister'", CustomTextView.class);
        source.RelBack = Utils.findRequiredViewAsType(view, R.id.RelBackLogin, "field 'RelBack'", RelativeLayout.class);
        source.tvSignIn = Utils.findRequiredViewAsType(view, R.id.tvSignIn, "field 'tvSignIn'", CustomTextView.class);
    }

    /**
     * Can run only once: it clears the stored target and every bound field, and a second call
     * throws IllegalStateException.
     */
    public void unbind() {
        DialogBottomLogIn target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvEmail = null;
        target.etEmail = null;
        target.tvPassword = null;
        target.etPassword = null;
        target.btnLogin = null;
        target.btnLoginWithFb = null;
        target.tvForget = null;
        target.tvRegister = null;
        target.RelBack = null;
        target.tvSignIn = null;
    }
}
