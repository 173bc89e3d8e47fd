/*
 * ButterKnife binding for RegisterationActivity. ButterKnife.bind finds this class by name, looks
 * up each required view in the inflated layout and assigns it to the activity's non-private
 * fields. unbind clears those fields again.
 */
package com.obsatix.fastfast.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomTextView;
import com.facebook.login.widget.LoginButton;

public class RegisterationActivity_ViewBinding implements Unbinder {
    protected RegisterationActivity target;

    public RegisterationActivity_ViewBinding(RegisterationActivity target, View source) {
        this.target = target;

        target.RelTrans = Utils.findRequiredViewAsType(source, R.id.RelTrans, "field 'RelTrans'", RelativeLayout.class);
        // The layout id differs from the field name: tvHeaderRegister fills tvHeader and RelMain
        // fills main.
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeaderRegister, "field 'tvHeader'", CustomTextView.class);
        target.ibtnBackRegister = Utils.findRequiredViewAsType(source, R.id.ibtnBackRegister, "field 'ibtnBackRegister'", ImageButton.class);
        target.RelTop = Utils.findRequiredViewAsType(source, R.id.RelTop, "field 'RelTop'", RelativeLayout.class);
        target.btnInn = Utils.findRequiredViewAsType(source, R.id.btnInn, "field 'btnInn'", LoginButton.class);
        target.main = Utils.findRequiredViewAsType(source, R.id.RelMain,"field 'main'", ViewGroup.class);

    }

    public void unbind() {
        RegisterationActivity target = this.target;
        // Unbinding twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.RelTrans = null;
        target.tvHeader = null;
        target.ibtnBackRegister = null;
        target.RelTop = null;
        target.btnInn = null;
        target.main = null;
    }
}
