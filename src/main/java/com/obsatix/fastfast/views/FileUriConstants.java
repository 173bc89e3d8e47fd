package com.obsatix.fastfast.views;

import android.net.Uri;

/**
 * Holds the photo address used when external storage is not
 * mounted: the temp photo under the app's own content authority.
 */
public final class FileUriConstants {

    /**
     * Parsed once, when the class loads, so every caller shares this one Uri.
     */
    public static final Uri fallbackUri = Uri.parse("content://com.obsatix.fastfast.provider/temp_photo.jpg");

    private FileUriConstants() {
    }
}
