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
    public RegisterationActivity_ViewBinding(RegisterationActivity target, View source) {
        // Binds each view by id. A missing id or a wrong view type fails here, with the quoted
        // field name in the error.
        target.RelTrans = Utils.b(source, R.id.RelTrans, "field 'RelTrans'", RelativeLayout.class);
        target.tvHeader = Utils.b(source, R.id.tvHeaderRegister, "field 'tvHeader'", CustomTextView.class);
        target.ibtnBackRegister = Utils.b(source, R.id.ibtnBackRegister, "field 'ibtnBackRegister'", ImageButton.class);
        target.RelTop = Utils.b(source, R.id.RelTop, "field 'RelTop'", RelativeLayout.class);
        target.btnInn = Utils.b(source, R.id.btnInn, "field 'btnInn'", LoginButton.class);
        // The main field is bound to the RelMain id, not to an id named main.
        target.main = Utils.b(source, R.id.RelMain,"field 'main'", ViewGroup.class);

    }
}
