/*
 * Models a push notification request: a data payload of string fields plus the list of
 * registration ids it is addressed to. Both the outer class and the nested DataEntity implement
 * Serializable, so the whole object, list and payload included, can go through Java serialization
 * provided the list implementation is itself serializable. DataEntity can also be rebuilt from an
 * Android Parcel through its protected constructor.
 */
package com.obsatix.fastfast.entitties;

import android.os.Parcel;

import java.io.Serializable;
import java.util.List;

public class CustomNotifications implements Serializable{

    private DataEntity data;
    /**
     * Stored by reference; the getter returns this same list, and null here means no ids were set.
     */
    private List<String> registration_ids;

    public DataEntity getData() {
        return data;
    }

    public List<String> getRegistration_ids() {
        return registration_ids;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setRegistration_ids(List<String> registration_ids) {
        this.registration_ids = registration_ids;
    }

    public static class DataEntity implements Serializable{

        private String booking_id;
        private String driver_id;
        private String message;
        private String type;
        private String sound;
        private String timestamp;

        public DataEntity() {
        }

        /**
         * Reads six strings in a fixed order that differs from the field declaration order, with
         * type coming before message. Whatever wrote the Parcel must have written booking_id,
         * driver_id, type, message, sound, timestamp in exactly that sequence, or values land in
         * the wrong fields.
         */
        protected DataEntity(Parcel in) {
            booking_id = in.readString();
            driver_id = in.readString();
            type = in.readString();
            message = in.readString();
            sound = in.readString();
            timestamp = in.readString();
        }

        public String getBooking_id() {
            return booking_id;
        }

        public String getDriver_id() {
            return driver_id;
        }

        public String getMessage() {
            return message;
        }

        public String getSound() {
            return sound;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getType() {
            return type;
        }

        public void setBooking_id(String booking_id) {
            this.booking_id = booking_id;
        }

        public void setDriver_id(String driver_id) {
            this.driver_id = driver_id;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setSound(String sound) {
            this.sound = sound;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public String toString() {
            // Lists fields in the same order the Parcel constructor reads them.
            return "DataEntity{" +
                    "booking_id='" + booking_id + '\'' +
                    ", driver_id='" + driver_id + '\'' +
                    ", type='" + type + '\'' +
                    ", message='" + message + '\'' +
                    ", sound='" + sound + '\'' +
                    ", timestamp='" + timestamp + '\'' +
                    '}';
        }
    }
}
