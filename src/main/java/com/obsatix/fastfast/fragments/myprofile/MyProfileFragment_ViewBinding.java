/*
 * ButterKnife binding for MyProfileFragment. The constructor looks up each view by id in the
 * inflated layout and stores it in the fragment's protected fields. ButterKnife.bind(this,
 * rootView) in onCreateView finds this class by the fragment's name plus the _ViewBinding suffix.
 */
package com.obsatix.fastfast.fragments.myprofile;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomEditView;
import com.obsatix.fastfast.views.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds no state of its own. All results are written straight into the target fragment.
 */
public class MyProfileFragment_ViewBinding implements Unbinder {
    /**
     * findRequiredViewAsType throws if an id is missing from source or the view has a different
     * class, so a layout change that drops or retypes a view fails here at bind time, not later as
     * a null field.
     */
    public MyProfileFragment_ViewBinding(MyProfileFragment target
            , View source) {
        // The field name and the layout id differ in spelling, so renaming either one needs care
        // to keep this lookup matching.
        target.LinChnagePass = Utils.findRequiredViewAsType(source
                , R.id.LinChangePass
                , "field 'LinChnagePass'"
                , LinearLayout.class);
        // The picture must be a CircleImageView in the layout, because the cast type is checked at
        // bind time.
        target.img_pic = Utils.findRequiredViewAsType(source
                , R.id.img_pic
                , "field 'img_pic'"
                , CircleImageView.class);
        target.profilePictureProgressBar = Utils.findRequiredViewAsType(source
                , R.id.profile_picture_progress_bar
                , "field 'profilePictureProgressBar'"
                , ProgressBar.class);
        target.tvEmail = Utils.findRequiredViewAsType(source
                , R.id.tvEmail
                , "field 'tvEmail'"
                , CustomTextView.class);
        target.etEmail = Utils.findRequiredViewAsType(source
                , R.id.etEmail
                , "field 'etEmail'"
                , CustomEditView.class);
        target.tvName = Utils.findRequiredViewAsType(source
                , R.id.tvName
                , "field 'tvName'"
                , CustomTextView.class);
        target.etName = Utils.findRequiredViewAsType(source
                , R.id.etName
                , "field 'etName'"
                , CustomEditView.class);
        target.tvMobileNumber = Utils.findRequiredViewAsType(source
                , R.id.tvMobileNumber
                , "field 'tvMobileNumber'"
                , CustomTextView.class);
        target.etMobileNumber = Utils.findRequiredViewAsType(source
                , R.id.etMobileNumber
                , "field 'etMobileNumber'"
                , CustomEditView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source
                , R.id.tvPhone
                , "field 'tvPhone'"
                , CustomTextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source
                , R.id.etPhone
                , "field 'etPhone'"
                , CustomEditView.class);
        target.tvCountry = Utils.findRequiredViewAsType(source
                , R.id.tvCountry
                , "field 'tvCountry'"
                , CustomTextView.class);
        target.etCountry = Utils.findRequiredViewAsType(source
                , R.id.etCountry
                , "field 'etCountry'"
                , CustomEditView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source
                , R.id.tvCompany
                , "field 'tvCompany'"
                , CustomTextView.class);
        target.etCompany = Utils.findRequiredViewAsType(source
                , R.id.etCompany
                , "field 'etCompany'"
                , CustomEditView.class);
        // This overlay is faded in and out around the password dialog.
        target.RelOver = Utils.findRequiredViewAsType(source
                , R.id.RelOver
                , "field 'RelOver'"
                , RelativeLayout.class);
        target.LinUpdateProfile = Utils.findRequiredViewAsType(source
                , R.id.LinUpdateProfile
                , "field 'LinUpdateProfile'"
                , LinearLayout.class);
    }

    /**
     * Nothing is released, so the fragment's view fields stay set. This suits the fragment, which
     * keeps its root view and reuses it.
     */
    @Override
    public void unbind() {
    }
}
