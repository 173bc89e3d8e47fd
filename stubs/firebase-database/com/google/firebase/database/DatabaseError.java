package com.google.firebase.database;

// Stands in for Firebase's DatabaseError. The in-memory tree refuses nothing, so none is ever raised.
public class DatabaseError {
    /**
     * Only a message; Firebase's code and details are absent.
     */
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
