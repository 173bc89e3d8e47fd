package com.obsatix.fastfast.fragments.assignment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.views.CircleProgressView;

public class AssignmentMapFragment_ViewBinding implements Unbinder {
    /**
     * Binds the map container, progress circle and searching overlay of this layout by id.
     */
    public AssignmentMapFragment_ViewBinding(AssignmentMapFragment assignmentMapFragment, View view) {
        assignmentMapFragment.map_container = c_2.b(view, R.id.map_container, "field 'map_container'", LinearLayout.class);
        assignmentMapFragment.circle_progress_view1 = c_2.b(view, R.id.circle_progress_view1, "field 'circle_progress_view1'", CircleProgressView.class);
        assignmentMapFragment.RelSearching = c_2.b(view, R.id.RelSearching, "field 'RelSearching'", RelativeLayout.class);
    }
}
