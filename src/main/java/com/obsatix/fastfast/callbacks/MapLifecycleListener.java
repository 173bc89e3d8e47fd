package com.obsatix.fastfast.callbacks;

import com.obsatix.fastfast.fragments.assignment.AssignmentMapFragment;

/**
 * Paired notifications for when a map fragment is attached and detached.
 */
public interface MapLifecycleListener {
    void onMapAttached(AssignmentMapFragment fragment);

    void onMapDetached(AssignmentMapFragment fragment);

    default void showSearching(AssignmentMapFragment fragment) { onMapAttached(fragment); }

    default void hideSearching(AssignmentMapFragment fragment) { onMapDetached(fragment); }
}
