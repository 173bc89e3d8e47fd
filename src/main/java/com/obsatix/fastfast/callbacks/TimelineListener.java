package com.obsatix.fastfast.callbacks;

import com.obsatix.fastfast.fragments.assignment.AssignmentTimelineFragment;

/**
 * Has the timeline fragment show the timeline of the booking with the given code.
 */
public interface TimelineListener {
    void updateTimeline(AssignmentTimelineFragment fragment, String bookingCode);
}
