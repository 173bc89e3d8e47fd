/*
 * Declares the feedback screen's name, email and feedback inputs, their labels and the submit
 * layout; the matching view binding fills these fields from the inflated layout.
 */
package com.obsatix.fastfast.fragments.Feedback;

import android.widget.LinearLayout;

import com.obsatix.fastfast.base.BaseFragment;
import com.obsatix.fastfast.views.CustomEditView;
import com.obsatix.fastfast.views.CustomTextView;

public class feedbackFragment extends BaseFragment {

    protected LinearLayout Lin_Submit;
    protected CustomEditView etName;
    protected CustomEditView etEmail;
    protected CustomEditView et_feedback;
    protected CustomTextView tvName;
    protected CustomTextView tvEmail;

}
