/*
 * Plain data holder for one weight option: an id, an ordering value, a name and four photo
 * strings, each with a getter and a setter that store the value unchanged. Unlike Vehicle, it does
 * not implement Parcelable.
 */
package com.obsatix.fastfast.entitties;

public class Parcel_weight{

    private int weight_id;
    /**
     * The ordering value is stored as given. Nothing in this class sorts by it or checks it
     * against weight_id.
     */
    private int weight_ordering;

    /**
     * The photo fields stay null until their setter runs, since no constructor sets them.
     */
    private String weight_photo_2x;

    private String weight_photo_hover;

    private String weight_photo_hover_2x;

    public int getWeight_id() {
        return weight_id;
    }

    private String weight_name;
    private String weight_photo;

    public int getWeight_ordering() {
        return weight_ordering;
    }

    public String getWeight_name() {
        return weight_name;
    }

    public String getWeight_photo() {
        return weight_photo;
    }

    public String getWeight_photo_2x() {
        return weight_photo_2x;
    }

    public String getWeight_photo_hover() {
        return weight_photo_hover;
    }

    public String getWeight_photo_hover_2x() {
        return weight_photo_hover_2x;
    }

    /**
     * Setters do no validation, so any int, including zero or a negative value, is kept as is.
     */
    public void setWeight_id(int weight_id) {
        this.weight_id = weight_id;
    }

    public void setWeight_name(String weight_name) {
        this.weight_name = weight_name;
    }

    public void setWeight_ordering(int weight_ordering) {
        this.weight_ordering = weight_ordering;
    }

    public void setWeight_photo(String weight_photo) {
        this.weight_photo = weight_photo;
    }

    public void setWeight_photo_2x(String weight_photo_2x) {
        this.weight_photo_2x = weight_photo_2x;
    }

    public void setWeight_photo_hover(String weight_photo_hover) {
        this.weight_photo_hover = weight_photo_hover;
    }

    public void setWeight_photo_hover_2x(String weight_photo_hover_2x) {
        this.weight_photo_hover_2x = weight_photo_hover_2x;
    }
}
