package com.obsatix.fastfast.utlities;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

import io.reactivex.Observable;

/**
 * The image encoder: a bitmap as a Base64 JPEG string, for the photo
 * fields of the upload and booking requests. The work runs when subscribed, on the caller's
 * scheduler.
 */
public final class BitmapBase64Encoder {

    /**
     * 100 keeps the most JPEG detail, at the cost of the longest string.
     */
    private static final int JPEG_QUALITY = 100;

    private BitmapBase64Encoder() {
    }

    public static Observable<String> encodeBitmapToBase64(final Bitmap bitmap) {
        // Nothing runs until subscription, and an exception here, such as from a null bitmap,
        // reaches onError rather than the caller.
        return Observable.fromCallable(() -> {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, outputStream);
            // NO_WRAP leaves out the line breaks the default flag inserts.
            return Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP);
        });
    }
}
