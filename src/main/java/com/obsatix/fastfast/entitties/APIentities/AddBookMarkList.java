package com.obsatix.fastfast.entitties.APIentities;

/**
 * The reply of addBookmark and updateBookmark: errorCode, message and the
 * saved bookmark.
 */
public class AddBookMarkList extends Entity {
    private BookmarkListEntity bookmark;

    /**
     * Null when the reply has no bookmark field.
     */
    public BookmarkListEntity getBookmark() {
        return bookmark;
    }
}
