package com.obsatix.fastfast.callbacks;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Called with each holder as it is bound.
 */
public interface HolderBinder {
    void onHolderBound(RecyclerView.ViewHolder holder);
}
