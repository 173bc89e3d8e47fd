package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

// Stands in for Firebase's FirebaseMessaging: a topic subscription succeeds at once.
public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    /**
     * The topic name is ignored.
     */
    public Task<Void> subscribeToTopic(String topic) {
        return new Task<>(null);
    }
}
