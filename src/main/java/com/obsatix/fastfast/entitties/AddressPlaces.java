/*
 * Wraps a list of AddressEntity with an error code and message; the getter hands back the same
 * list object that was set, so changes made through it show up in this instance.
 */
package com.obsatix.fastfast.entitties;

import java.util.List;

public class AddressPlaces {
    private int errorCode;
    private String message;
    private List<AddressEntity> place_list;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public List<AddressEntity> getPlace_list() {
        return place_list;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPlace_list(List<AddressEntity> place_list) {
        this.place_list = place_list;
    }
}
