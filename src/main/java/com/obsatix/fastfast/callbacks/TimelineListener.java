package com.obsatix.fastfast.callbacks;

import com.obsatix.fastfast.fragments.assignment.AssignmentTimelineFragment;

/**
 * Passes the timeline fragment together with the action text.
 */
public interface TimelineListener {
    void onTimelineAction(AssignmentTimelineFragment fragment, String action);
}
