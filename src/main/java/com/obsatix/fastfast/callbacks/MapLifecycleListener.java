package com.obsatix.fastfast.callbacks;

import com.obsatix.fastfast.fragments.assignment.AssignmentMapFragment;

/**
 * Asks the host to show or hide the searching overlay on a map fragment.
 */
public interface MapLifecycleListener {
    void showSearching(AssignmentMapFragment fragment);

    void hideSearching(AssignmentMapFragment fragment);
}
