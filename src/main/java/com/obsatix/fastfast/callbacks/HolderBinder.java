package com.obsatix.fastfast.callbacks;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Called when a row is pressed, to start dragging its holder.
 */
public interface HolderBinder {
    void onStartDrag(RecyclerView.ViewHolder holder);
}
