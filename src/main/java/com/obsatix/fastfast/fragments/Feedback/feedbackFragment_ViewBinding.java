package com.obsatix.fastfast.fragments.Feedback;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomEditView;
import com.obsatix.fastfast.views.CustomTextView;

public class feedbackFragment_ViewBinding implements Unbinder {
    /**
     * Looks up each view by id in the given root and assigns it to the fragment field; the string
     * names the field for any lookup error.
     */
    public feedbackFragment_ViewBinding(feedbackFragment feedbackFragment, View view) {
        feedbackFragment.tvName = c_2.b(view, R.id.tvName, "field 'tvName'", CustomTextView.class);
        feedbackFragment.etName = c_2.b(view, R.id.etName, "field 'etName'", CustomEditView.class);
        feedbackFragment.tvEmail = c_2.b(view, R.id.tvEmail, "field 'tvEmail'", CustomTextView.class);
        feedbackFragment.etEmail = c_2.b(view, R.id.etEmail, "field 'etEmail'", CustomEditView.class);
        feedbackFragment.et_feedback = c_2.b(view, R.id.et_feedback, "field 'et_feedback'", CustomEditView.class);
        feedbackFragment.Lin_Submit = c_2.b(view, R.id.Lin_Submit, "field 'Lin_Submit'", LinearLayout.class);
    }
}
