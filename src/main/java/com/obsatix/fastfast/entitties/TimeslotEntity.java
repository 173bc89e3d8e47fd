/*
 * Groups timeslots into a drop-off list and a pick-up list, and each element holds a delivery
 * type, a timeslot string and a numeric id. The two nested classes have identical fields but are
 * distinct types, so a list of one cannot hold the other.
 */
package com.obsatix.fastfast.entitties;

import java.util.List;

public class TimeslotEntity {

    /**
     * Both lists are null until their setter runs, so callers must check for null before
     * iterating.
     */
    private List<DropOffEntity> drop_off;
    private List<PickUpEntity> pick_up;

    public List<DropOffEntity> getDrop_off() {
        return drop_off;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getDrop_off.
     */
    public void setDrop_off(List<DropOffEntity> drop_off) {
        this.drop_off = drop_off;
    }

    public List<PickUpEntity> getPick_up() {
        return pick_up;
    }

    public void setPick_up(List<PickUpEntity> pick_up) {
        this.pick_up = pick_up;
    }

    /**
     * When a field is never set, timeslot_id defaults to 0 and the strings default to null.
     */
    public static class DropOffEntity {

        private String delivery_type;
        private String timeslot;
        private int timeslot_id;

        public String getDelivery_type() {
            return delivery_type;
        }

        public void setDelivery_type(String delivery_type) {
            this.delivery_type = delivery_type;
        }

        public String getTimeslot() {
            return timeslot;
        }

        public void setTimeslot(String timeslot) {
            this.timeslot = timeslot;
        }

        public int getTimeslot_id() {
            return timeslot_id;
        }

        public void setTimeslot_id(int timeslot_id) {
            this.timeslot_id = timeslot_id;
        }
    }

    public static class PickUpEntity {

        private String delivery_type;
        private String timeslot;
        private int timeslot_id;

        public String getDelivery_type() {
            return delivery_type;
        }

        public void setDelivery_type(String delivery_type) {
            this.delivery_type = delivery_type;
        }

        public String getTimeslot() {
            return timeslot;
        }

        public void setTimeslot(String timeslot) {
            this.timeslot = timeslot;
        }

        public int getTimeslot_id() {
            return timeslot_id;
        }

        public void setTimeslot_id(int timeslot_id) {
            this.timeslot_id = timeslot_id;
        }
    }
}
