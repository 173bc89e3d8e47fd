package com.obsatix.fastfast.callbacks;

/**
 * Callback for RecyclerView.ViewHolders to notify drag state changes.
 */
public interface SelectableHolder {
    /**
     * Called when the item begins to be dragged or swiped.
     */
    void onDragStarted();

    /**
     * Called when the drag or swipe gesture ends.
     */
    void onDragFinished();
}
