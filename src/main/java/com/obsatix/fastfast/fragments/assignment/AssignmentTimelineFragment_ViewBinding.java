package com.obsatix.fastfast.fragments.assignment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;

/**
 * Binds the timeline list by id. A layout without RecyclerTimeLine makes binding throw instead of
 * leaving the field null.
 */
public class AssignmentTimelineFragment_ViewBinding implements Unbinder {
    public AssignmentTimelineFragment_ViewBinding(AssignmentTimelineFragment assignmentTimelineFragment, View view) {
        assignmentTimelineFragment.RecyclerTimeLine = Utils.findRequiredViewAsType(view, R.id.RecyclerTimeLine, "field 'RecyclerTimeLine'", RecyclerView.class);
    }
}
