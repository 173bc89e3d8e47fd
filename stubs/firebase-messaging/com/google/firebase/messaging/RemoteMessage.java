package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

// Stands in for Firebase's RemoteMessage: a push message and its data map.
public final class RemoteMessage {
    private final Map<String, String> data;

    /**
     * Firebase's constructor takes a Bundle, not a Map.
     */
    public RemoteMessage(Map<String, String> data) {
        this.data = new HashMap<>(data);
    }

    public Map<String, String> getData() {
        return data;
    }
}
