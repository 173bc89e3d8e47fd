package com.obsatix.fastfast.callbacks;

/**
 * Lets fragments receive the host window's focus changes.
 */
public interface WindowFocusCallback {
    /**
     * Called when the window focus changes.
     * @param hasFocus Indicates whether the window has focus.
     */
    void onWindowFocusChanged(boolean hasFocus);
}
