package com.google.android.gms.tasks;

// Stands in for Google Play services' Task: a task that is complete and successful from the start, so a
// listener added to it hears at once and its result is readable.
public class Task<TResult> {
    private final TResult result;

    public Task(TResult result) {
        this.result = result;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        // Listeners are called at once here; the real Task posts them to the main thread.
        listener.onComplete(this);
        return this;
    }

    public boolean isSuccessful() {
        return true;
    }

    public Exception getException() {
        return null;
    }

    public TResult getResult() {
        return result;
    }
}
