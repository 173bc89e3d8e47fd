/*
 * Binds the timeline fragment's RecyclerTimeLine field to the view with the same id when
 * ButterKnife binds the fragment, and sets it back to null on unbind so the fragment stops holding
 * that view.
 */
package com.obsatix.fastfast.fragments.assignment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;

public class AssignmentTimelineFragment_ViewBinding implements Unbinder {
    protected AssignmentTimelineFragment target;

    public AssignmentTimelineFragment_ViewBinding(AssignmentTimelineFragment assignmentTimelineFragment, View view) {
        this.target = assignmentTimelineFragment;

        assignmentTimelineFragment.RecyclerTimeLine = Utils.findRequiredViewAsType(view, R.id.RecyclerTimeLine, "field 'RecyclerTimeLine'", RecyclerView.class);
    }

    public void unbind() {
        AssignmentTimelineFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be unbound
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.RecyclerTimeLine = null;
    }
}
