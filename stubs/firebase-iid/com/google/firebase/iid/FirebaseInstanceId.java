package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

// Stands in for Firebase's FirebaseInstanceId: hands out one token, made on first request and kept for
// the process.
public class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    private String token;

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    public synchronized Task<InstanceIdResult> getInstanceId() {
        if (token == null) {
            // A random UUID, not a server-issued token.
            token = UUID.randomUUID().toString();
        }
        final String current = token;
        return new Task<InstanceIdResult>(() -> current);
    }
}
