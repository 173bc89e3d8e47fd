package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Stands in for Firebase's realtime database: a small in-memory tree of maps and plain values. A value
// set at a path (DatabaseReference.setValue, as the console would set it) reaches, on the main thread,
// every listener added at that path, above it or below it; a removed listener hears nothing more.
public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, List<ValueEventListener>> listeners = new LinkedHashMap<>();
    private Object root;

    private FirebaseDatabase() {
    }

    /**
     * getInstance works here without an initialized FirebaseApp, unlike Firebase, which throws
     * IllegalStateException when no default app exists.
     */
    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    synchronized void set(String path, Object value) {
        root = put(root, segments(path), 0, copy(value));
        for (Map.Entry<String, List<ValueEventListener>> entry : listeners.entrySet()) {
            String listenerPath = entry.getKey();
            if (isWithin(listenerPath, path) || isWithin(path, listenerPath)) {
                for (ValueEventListener listener : entry.getValue()) {
                    deliver(listenerPath, listener);
                }
            }
        }
    }

    synchronized void addListener(String path, ValueEventListener listener) {
        List<ValueEventListener> atPath = listeners.get(path);
        if (atPath == null) {
            atPath = new ArrayList<>();
            listeners.put(path, atPath);
        }
        atPath.add(listener);
        deliver(path, listener);
    }

    synchronized void removeListener(String path, ValueEventListener listener) {
        List<ValueEventListener> atPath = listeners.get(path);
        if (atPath != null) {
            atPath.remove(listener);
        }
    }

    private void deliver(final String path, final ValueEventListener listener) {
        mainHandler.post(() -> {
            DataSnapshot snapshot;
            synchronized (FirebaseDatabase.this) {
                List<ValueEventListener> atPath = listeners.get(path);
                if (atPath == null || !atPath.contains(listener)) {
                    return;
                }
                snapshot = new DataSnapshot(get(path));
            }
            listener.onDataChange(snapshot);
        });
    }

    private Object get(String path) {
        Object node = root;
        for (String key : segments(path)) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    private static Object put(Object node, String[] keys, int index, Object value) {
        if (index == keys.length) {
            return value;
        }
        Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : new LinkedHashMap<>();
        Object child = put(map.get(keys[index]), keys, index + 1, value);
        if (child == null) {
            map.remove(keys[index]);
        } else {
            map.put(keys[index], child);
        }
        return map.isEmpty() ? null : map;
    }

    private static Object copy(Object value) {
        // Only maps are copied here, and any other value, such as an Integer or a bean, is stored
        // as given, whereas Firebase turns beans into maps and stores whole numbers as Long.
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            Object child = copy(entry.getValue());
            if (child != null) {
                map.put(String.valueOf(entry.getKey()), child);
            }
        }
        return map.isEmpty() ? null : map;
    }

    static String[] segments(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }

    private static boolean isWithin(String path, String ancestor) {
        return ancestor.isEmpty() || path.equals(ancestor) || path.startsWith(ancestor + "/");
    }
}
