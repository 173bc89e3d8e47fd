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
    public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target, View source) {

        // Binds each field by layout id. A missing id or a wrong view type fails binding, naming
        // the quoted field.
        target.tvPassword = Utils.b(source, R.id.tvPassword, "field 'tvPassword'", CustomTextView.class);
        target.etpassword = Utils.b(source, R.id.etpassword, "field 'etpassword'", CustomEditView.class);
        target.tvNewPassword = Utils.b(source, R.id.tvNewPassword, "field 'tvNewPassword'", CustomTextView.class);
        target.etNewPassword = Utils.b(source, R.id.etNewPassword, "field 'etNewPassword'", CustomEditView.class);
        target.tvVerifcation = Utils.b(source, R.id.tvVerifcation, "field 'tvVerifcation'", CustomTextView.class);
        target.etVerifcation = Utils.b(source, R.id.etVerifcation, "field 'etVerifcation'", CustomEditView.class);
        target.btnSubmit = Utils.b(source, R.id.btnSubmit, "field 'btnSubmit'", CustomButton.class);
        // RelBack is bound here, but only ibtnBack has a click listener.
        target.RelBack = Utils.b(source, R.id.RelBack, "field 'RelBack'", RelativeLayout.class);
        target.ibtnBack = Utils.b(source, R.id.ibtnBack, "field 'ibtnBack'", ImageButton.class);
    }
}
