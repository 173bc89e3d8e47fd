/*
 * Plain holder for one saved driver: an int bookmark id and string fields for the driver's id,
 * name, photo, vehicle number and mobile number. It has no behavior beyond its getters and
 * setters.
 */
package com.obsatix.fastfast.entitties.APIentities;

public class DriverBookmarkListEntity {

    private int bookmark_id;
    /**
     * driver_id is a String, unlike the int bookmark_id, so it must be compared with equals rather
     * than ==.
     */
    private String driver_id;
    private String driver_moblle;
    private String driver_name;
    private String driver_photo;
    private String driver_vehicle_number;

    /**
     * Returns 0 when the id was never set, because the field is a primitive int.
     */
    public int getBookmark_id() {
        return bookmark_id;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public String getDriver_moblle() {
        return driver_moblle;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public String getDriver_photo() {
        return driver_photo;
    }

    public String getDriver_vehicle_number() {
        return driver_vehicle_number;
    }

    public void setBookmark_id(int bookmark_id) {
        this.bookmark_id = bookmark_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public void setDriver_moblle(String driver_moblle) {
        this.driver_moblle = driver_moblle;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public void setDriver_photo(String driver_photo) {
        this.driver_photo = driver_photo;
    }

    public void setDriver_vehicle_number(String driver_vehicle_number) {
        this.driver_vehicle_number = driver_vehicle_number;
    }
}
