package com.obsatix.fastfast.fragments.aboutus;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomTextView;

public class AboutUsFragment_ViewBinding implements Unbinder {
    public AboutUsFragment_ViewBinding(AboutUsFragment aboutUsFragment, View view) {
        aboutUsFragment.tvAddress = c_2.b(view, R.id.tvAddressDes, "field 'tvAddress'", CustomTextView.class);
        aboutUsFragment.tvWebsite = c_2.b(view, R.id.tvWebsiteDes, "field 'tvWebsite'", CustomTextView.class);
        aboutUsFragment.tvPhoneContact = c_2.b(view, R.id.tvContctDes, "field 'tvPhoneContact'", CustomTextView.class);
        aboutUsFragment.tvEmailContact = c_2.b(view, R.id.tvEmailDes, "field 'tvEmailContact'", CustomTextView.class);
    }
}
