/*
 * Holds an error code, a message and a nested BookingTimelineEntity that wraps a list of
 * TimelineEntity entries. The entries are therefore reached two levels down, through
 * getBooking_timeline().getTimeline().
 */
package com.obsatix.fastfast.entitties.APIentities;

import java.util.ArrayList;

public class GetTimeLine {

    private int errorCode;
    private String message;
    private BookingTimelineEntity booking_timeline;

    public BookingTimelineEntity getBooking_timeline() {
        return booking_timeline;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setBooking_timeline(BookingTimelineEntity booking_timeline) {
        this.booking_timeline = booking_timeline;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static, so it can be created without a GetTimeLine instance. Both booking_timeline and its
     * timeline list can be null, so each level needs a null check before use.
     */
    public static class BookingTimelineEntity {
        private ArrayList<TimelineEntity> timeline;

        public ArrayList<TimelineEntity> getTimeline() {
            return timeline;
        }

        public void setTimeline(ArrayList<TimelineEntity> timeline) {
            this.timeline = timeline;
        }
    }
}
