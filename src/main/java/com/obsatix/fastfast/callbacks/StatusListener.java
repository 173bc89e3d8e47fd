package com.obsatix.fastfast.callbacks;

/**
 * Receives an API call's error message, or its reply body, each with the call's request code.
 */
public interface StatusListener {

    void onStatusChanged(String errorMessage, int requestCode);

    void onStatusChangedDetailed(String response, int requestCode, int code);

}
