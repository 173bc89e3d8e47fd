/*
 * Single callback that receives a new scale factor as a float.
 */
package com.obsatix.fastfast.callbacks;

public interface ScaleListener {
    void onScaleChanged(float scaleFactor);
}
