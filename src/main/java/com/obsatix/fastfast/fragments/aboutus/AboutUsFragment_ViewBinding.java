/*
 * Fills the about fragment's four text fields from description views in the root and nulls them on
 * unbind. Field names differ from ids, so tvPhoneContact comes from tvContctDes, and a missing id
 * makes binding throw.
 */
package com.obsatix.fastfast.fragments.aboutus;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomTextView;

public class AboutUsFragment_ViewBinding implements Unbinder {
    protected AboutUsFragment target;

    public AboutUsFragment_ViewBinding(AboutUsFragment aboutUsFragment, View view) {
        this.target = aboutUsFragment;

        aboutUsFragment.tvAddress = Utils.findRequiredViewAsType(view, R.id.tvAddressDes, "field 'tvAddress'", CustomTextView.class);
        aboutUsFragment.tvWebsite = Utils.findRequiredViewAsType(view, R.id.tvWebsiteDes, "field 'tvWebsite'", CustomTextView.class);
        aboutUsFragment.tvPhoneContact = Utils.findRequiredViewAsType(view, R.id.tvContctDes, "field 'tvPhoneContact'", CustomTextView.class);
        aboutUsFragment.tvEmailContact = Utils.findRequiredViewAsType(view, R.id.tvEmailDes, "field 'tvEmailContact'", CustomTextView.class);
    }

    public void unbind() {
        AboutUsFragment target = this.target;
        // Unbinding twice throws because the first call already cleared target; after it, the
        // fragment's four fields are null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAddress = null;
        target.tvWebsite = null;
        target.tvPhoneContact = null;
        target.tvEmailContact = null;
    }
}
