/*
 * Holds an error code, a message and a list of PlaceListEntity objects, with getters and setters.
 */
package com.obsatix.fastfast.entitties.APIentities;

import java.util.List;

public class GetRecentPlaces {

    private int errorCode;
    private String message;
    /**
     * Null until set, and the getter returns the stored list itself, so callers can change its
     * contents.
     */
    private List<PlaceListEntity> place_list;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public List<PlaceListEntity> getPlace_list() {
        return place_list;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPlace_list(List<PlaceListEntity> place_list) {
        this.place_list = place_list;
    }


}
