/*
 * Holds one parcel type's settings: id, name, ordering, a maximum-of-trip count, four photo
 * strings, a MoreInfoEntity, and lists of Parcel_weight and Vehicle entries. Only getters and
 * setters, with no checks and no logic, so values are kept exactly as set.
 */
package com.obsatix.fastfast.entitties;

import java.util.List;

public class MasterDataEntity
{
    private MoreInfoEntity more_info;
    private int parcel_id;
    /**
     * parcel_maximum_of_trip and parcel_ordering are plain ints with no range check, and both
     * default to 0 when not set.
     */
    private int parcel_maximum_of_trip;
    private String parcel_name;
    private int parcel_ordering;
    /**
     * The four photo fields are separate strings for the normal, 2x, hover and hover-2x variants;
     * nothing here picks between them.
     */
    private String parcel_photo;
    private String parcel_photo_2x;
    private String parcel_photo_hover;
    private String parcel_photo_hover_2x;
    /**
     * Both lists are stored and returned as the same object, so a caller that changes a returned
     * list changes this entity too, and both stay null until set.
     */
    private List<Parcel_weight> parcel_weight;
    private List<Vehicle> vehicle;

    public MoreInfoEntity getMore_info() {
        return more_info;
    }

    public int getParcel_id() {
        return parcel_id;
    }

    public int getParcel_maximum_of_trip() {
        return parcel_maximum_of_trip;
    }

    public String getParcel_name() {
        return parcel_name;
    }

    public int getParcel_ordering() {
        return parcel_ordering;
    }

    public String getParcel_photo() {
        return parcel_photo;
    }

    public String getParcel_photo_2x() {
        return parcel_photo_2x;
    }

    public String getParcel_photo_hover() {
        return parcel_photo_hover;
    }

    public String getParcel_photo_hover_2x() {
        return parcel_photo_hover_2x;
    }

    public List<Parcel_weight> getParcel_weight() {
        return parcel_weight;
    }

    public List<Vehicle> getVehicle() {
        return vehicle;
    }

    public void setMore_info(MoreInfoEntity more_info) {
        this.more_info = more_info;
    }

    public void setParcel_id(int parcel_id) {
        this.parcel_id = parcel_id;
    }

    public void setParcel_maximum_of_trip(int parcel_maximum_of_trip) {
        this.parcel_maximum_of_trip = parcel_maximum_of_trip;
    }

    public void setParcel_name(String parcel_name) {
        this.parcel_name = parcel_name;
    }

    public void setParcel_ordering(int parcel_ordering) {
        this.parcel_ordering = parcel_ordering;
    }

    public void setParcel_photo(String parcel_photo) {
        this.parcel_photo = parcel_photo;
    }

    public void setParcel_photo_2x(String parcel_photo_2x) {
        this.parcel_photo_2x = parcel_photo_2x;
    }

    public void setParcel_photo_hover(String parcel_photo_hover) {
        this.parcel_photo_hover = parcel_photo_hover;
    }

    public void setParcel_photo_hover_2x(String parcel_photo_hover_2x) {
        this.parcel_photo_hover_2x = parcel_photo_hover_2x;
    }

    public void setParcel_weight(List<Parcel_weight> parcel_weight) {
        this.parcel_weight = parcel_weight;
    }

    public void setVehicle(List<Vehicle> vehicle) {
        this.vehicle = vehicle;
    }
}
