/*
 * Sends a CustomNotifications object as a broadcast with the DISPLAY_NOTIFICATION action.
 * setPackage limits delivery to this app's own receivers, which read the object from the
 * "notification" extra.
 */
package com.obsatix.fastfast.fcm;

import android.content.Context;
import android.content.Intent;

import com.obsatix.fastfast.entitties.CustomNotifications;
import com.obsatix.fastfast.utlities.AppConstants;

public final class NotificationBroadcaster {

    static {
        AppConstants.getGcmSenderId();
    }

    public static void broadcastNotification(Context context, CustomNotifications customNotifications) {

        Intent intent = new Intent("com.obsatix.fastfast.DISPLAY_NOTIFICATION");
        intent.setPackage(context.getPackageName());
        intent.putExtra("notification", customNotifications);
        context.sendBroadcast(intent);
    }
}
