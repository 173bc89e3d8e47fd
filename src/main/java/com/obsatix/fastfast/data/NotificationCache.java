/*
 * Holds at most one notification per booking id in a static map shared by the whole process. put
 * keys each entry by its data's booking id and replaces any earlier entry for that id.
 */
package com.obsatix.fastfast.data;

import com.obsatix.fastfast.entitties.CustomNotifications;

import java.util.HashMap;

public class NotificationCache {
    private static HashMap<String, CustomNotifications> cache = new HashMap<>();

    public static void put(CustomNotifications notification) {
        String id = notification.getData().getBooking_id();
        cache.put(id, notification);
    }

    public static void remove(String bookingId) {
        cache.remove(bookingId);
    }

    public static CustomNotifications get(String bookingId) {
        if (cache.containsKey(bookingId)) {
            return cache.get(bookingId);
        } else {
            return null;
        }
    }
}
