/*
 * Copies the questions and contact rows from the root view into HelpFragment's fields, each lookup
 * throwing at once if the id is missing or of another type, and unbind nulls them again.
 */
package com.obsatix.fastfast.fragments.help;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;

/**
 * The ButterKnife binding that binds the two rows of HelpFragment. Both
 * lookups are required.
 */
public class HelpFragment_ViewBinding implements Unbinder {

    protected HelpFragment target;

    public HelpFragment_ViewBinding(HelpFragment target, View source) {
        this.target = target;

        target.RelQuestions = Utils.findRequiredViewAsType(source, R.id.RelQuestions, "field 'RelQuestions'", RelativeLayout.class);
        target.RelContact = Utils.findRequiredViewAsType(source, R.id.RelContact, "field 'RelContact'", RelativeLayout.class);
    }

    public void unbind() {
        HelpFragment target = this.target;
        // A second unbind throws, as the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.RelQuestions = null;
        target.RelContact = null;
    }
}
