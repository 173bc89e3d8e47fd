/*
 * Binds the map fragment's container, progress circle and searching overlay from the root by id,
 * and nulls them on unbind. The fragment's replace into map_container and its overlay toggles
 * depend on these fields being set.
 */
package com.obsatix.fastfast.fragments.assignment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CircleProgressView;

public class AssignmentMapFragment_ViewBinding implements Unbinder {
    protected AssignmentMapFragment target;

    public AssignmentMapFragment_ViewBinding(AssignmentMapFragment assignmentMapFragment, View view) {
        this.target = assignmentMapFragment;

        assignmentMapFragment.map_container = Utils.findRequiredViewAsType(view, R.id.map_container, "field 'map_container'", LinearLayout.class);
        assignmentMapFragment.circle_progress_view1 = Utils.findRequiredViewAsType(view, R.id.circle_progress_view1, "field 'circle_progress_view1'", CircleProgressView.class);
        assignmentMapFragment.RelSearching = Utils.findRequiredViewAsType(view, R.id.RelSearching, "field 'RelSearching'", RelativeLayout.class);
    }

    public void unbind() {
        AssignmentMapFragment target = this.target;
        // A repeated unbind throws because target is already null; after unbind, showSearching or
        // hideSearching on the fragment would read a null field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.map_container = null;
        target.circle_progress_view1 = null;
        target.RelSearching = null;
    }
}
