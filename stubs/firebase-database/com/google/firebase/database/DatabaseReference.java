package com.google.firebase.database;

import com.google.android.gms.tasks.Task;

// Stands in for Firebase's DatabaseReference: a path in the in-memory tree of FirebaseDatabase.
// child and setValue are for a test, which sets values as the console would.
public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        StringBuilder child = new StringBuilder(path);
        for (String key : FirebaseDatabase.segments(pathString)) {
            if (!key.isEmpty()) {
                child.append(child.length() == 0 ? "" : "/").append(key);
            }
        }
        return new DatabaseReference(database, child.toString());
    }

    /**
     * A bean is stored as is, not turned into a map as Firebase does.
     */
    public Task<Void> setValue(Object value) {
        database.set(path, value);
        return new Task<>(null);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(path, listener);
    }
}
