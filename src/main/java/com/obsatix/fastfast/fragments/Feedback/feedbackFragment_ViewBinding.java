/*
 * Looks up each feedback view by resource id in the given root and stores it in the fragment's
 * fields, then clears those fields again on unbind. Binding must come before the fragment reads
 * the fields, and unbind can run once per binding.
 */
package com.obsatix.fastfast.fragments.Feedback;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CustomEditView;
import com.obsatix.fastfast.views.CustomTextView;

public class feedbackFragment_ViewBinding implements Unbinder {
    protected feedbackFragment target;

    public feedbackFragment_ViewBinding(feedbackFragment feedbackFragment, View view) {
        this.target = feedbackFragment;

        // findRequiredViewAsType throws when the id is absent from the layout or the view is not
        // of the given class, and the quoted field name goes into that error message.
        feedbackFragment.tvName = Utils.findRequiredViewAsType(view, R.id.tvName, "field 'tvName'", CustomTextView.class);
        feedbackFragment.etName = Utils.findRequiredViewAsType(view, R.id.etName, "field 'etName'", CustomEditView.class);
        feedbackFragment.tvEmail = Utils.findRequiredViewAsType(view, R.id.tvEmail, "field 'tvEmail'", CustomTextView.class);
        feedbackFragment.etEmail = Utils.findRequiredViewAsType(view, R.id.etEmail, "field 'etEmail'", CustomEditView.class);
        feedbackFragment.et_feedback = Utils.findRequiredViewAsType(view, R.id.et_feedback, "field 'et_feedback'", CustomEditView.class);
        feedbackFragment.Lin_Submit = Utils.findRequiredViewAsType(view, R.id.Lin_Submit, "field 'Lin_Submit'", LinearLayout.class);
    }

    public void unbind() {
        feedbackFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding is released
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.etName = null;
        target.tvEmail = null;
        target.etEmail = null;
        target.et_feedback = null;
        target.Lin_Submit = null;
    }
}
