package com.obsatix.fastfast.callbacks;

/**
 * Carries a message with an id, or a message with a type and a position.
 */
public interface StatusListener {

    void onStatusChanged(String msg, int id);

    void onStatusChangedDetailed(String msg, int type, int position);

}
