/*
 * Carries one advertisement's text, image reference, link and display window as plain strings,
 * with getters and setters and no logic.
 */
package com.obsatix.fastfast.entitties;

public class AdvertisementEntity {

    private String advertise_description;
    /**
     * Holds the image as a string value, not as loaded image data.
     */
    private String advertise_image;
    private String advertise_title;
    private String advertise_url;
    /**
     * Start and end dates are kept as raw text; nothing here parses or compares them, so deciding
     * whether an advert is currently active needs the strings converted first.
     */
    private String start_date;
    private String end_date;

    public String getAdvertise_description() {
        return advertise_description;
    }

    public String getAdvertise_image() {
        return advertise_image;
    }

    public String getAdvertise_title() {
        return advertise_title;
    }

    public String getAdvertise_url() {
        return advertise_url;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setAdvertise_description(String advertise_description) {
        this.advertise_description = advertise_description;
    }

    public void setAdvertise_image(String advertise_image) {
        this.advertise_image = advertise_image;
    }

    public void setAdvertise_title(String advertise_title) {
        this.advertise_title = advertise_title;
    }

    public void setAdvertise_url(String advertise_url) {
        this.advertise_url = advertise_url;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }
}
