package com.obsatix.fastfast.fragments.myprofile;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomEditView;
import com.obsatix.fastfast.views.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * This class wires each view field of MyProfileFragment by id from the inflated root. Each lookup
 * passes the field name so a missing or mistyped view can be reported by field.
 */
public class MyProfileFragment_ViewBinding implements Unbinder {
    public MyProfileFragment_ViewBinding(MyProfileFragment target
            , View source) {
        // The layout id is spelled LinChangePass, while the field is named LinChnagePass. Keep
        // both names as they are when renaming either one.
        target.LinChnagePass = c_2.b(source
                , R.id.LinChangePass
                , "field 'LinChnagePass'"
                , LinearLayout.class);
        target.img_pic = c_2.b(source
                , R.id.img_pic
                , "field 'img_pic'"
                , CircleImageView.class);
        target.profilePictureProgressBar = c_2.b(source
                , R.id.profile_picture_progress_bar
                , "field 'profilePictureProgressBar'"
                , ProgressBar.class);
        target.tvEmail = c_2.b(source
                , R.id.tvEmail
                , "field 'tvEmail'"
                , CustomTextView.class);
        target.etEmail = c_2.b(source
                , R.id.etEmail
                , "field 'etEmail'"
                , CustomEditView.class);
        target.tvName = c_2.b(source
                , R.id.tvName
                , "field 'tvName'"
                , CustomTextView.class);
        target.etName = c_2.b(source
                , R.id.etName
                , "field 'etName'"
                , CustomEditView.class);
        target.tvMobileNumber = c_2.b(source
                , R.id.tvMobileNumber
                , "field 'tvMobileNumber'"
                , CustomTextView.class);
        target.etMobileNumber = c_2.b(source
                , R.id.etMobileNumber
                , "field 'etMobileNumber'"
                , CustomEditView.class);
        target.tvPhone = c_2.b(source
                , R.id.tvPhone
                , "field 'tvPhone'"
                , CustomTextView.class);
        target.etPhone = c_2.b(source
                , R.id.etPhone
                , "field 'etPhone'"
                , CustomEditView.class);
        target.tvCountry = c_2.b(source
                , R.id.tvCountry
                , "field 'tvCountry'"
                , CustomTextView.class);
        target.etCountry = c_2.b(source
                , R.id.etCountry
                , "field 'etCountry'"
                , CustomEditView.class);
        target.tvCompany = c_2.b(source
                , R.id.tvCompany
                , "field 'tvCompany'"
                , CustomTextView.class);
        target.etCompany = c_2.b(source
                , R.id.etCompany
                , "field 'etCompany'"
                , CustomEditView.class);
        target.RelOver = c_2.b(source
                , R.id.RelOver
                , "field 'RelOver'"
                , RelativeLayout.class);
        target.LinUpdateProfile = c_2.b(source
                , R.id.LinUpdateProfile
                , "field 'LinUpdateProfile'"
                , LinearLayout.class);
    }

    /**
     * This does nothing, so the view fields keep their references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
