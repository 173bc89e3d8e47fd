/*
 * Holds an error code, a message and a list of DriverBookmarkListEntity objects, with getters and
 * setters.
 */
package com.obsatix.fastfast.entitties.APIentities;

import java.util.List;

public class GetFavouriteDriver {
    private int errorCode;
    private String message;
    /**
     * Null until set; the class has no toString of its own, so printing it shows only its class
     * name and hash code.
     */
    private List<DriverBookmarkListEntity> bookmark_list;

    public List<DriverBookmarkListEntity> getBookmark_list() {
        return bookmark_list;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setBookmark_list(List<DriverBookmarkListEntity> bookmark_list) {
        this.bookmark_list = bookmark_list;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
