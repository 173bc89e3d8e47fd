package com.google.android.gms.tasks;

// Stands in for Google Play services' OnCompleteListener.
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
