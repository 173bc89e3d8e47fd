/*
 * Holds an error code, a message and a list of BookmarkListEntity objects, with getters, setters
 * and a toString.
 */
package com.obsatix.fastfast.entitties.APIentities;

import java.util.List;

public class GetBookMarkList {

    private int errorCode;
    private String message;
    /**
     * Null until set, and never defaulted to an empty list, so callers must check for null before
     * iterating it.
     */
    private List<BookmarkListEntity> bookmark_list;

    public List<BookmarkListEntity> getBookmark_list() {
        return bookmark_list;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setBookmark_list(List<BookmarkListEntity> bookmark_list) {
        this.bookmark_list = bookmark_list;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // BookmarkListEntity has no toString of its own, so each list item prints as its class
        // name and hash code.
        return "GetBookMarkList{" +
                "errorCode=" + errorCode +
                ", message='" + message + '\'' +
                ", bookmark_list=" + bookmark_list +
                '}';
    }
}
