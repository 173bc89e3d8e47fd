package com.obsatix.fastfast.callbacks;

/**
 * SwipeCallback calls onItemMoved and ignores its boolean result.
 */
public interface ItemMoveListener {

    /**
     * Called when an item is moved from one position to another.
     *
     * @param fromPosition The initial position of the item.
     * @param toPosition   The target position.
     */
    boolean onItemMoved(int fromPosition, int toPosition);

    /**
     * Called when an item is swiped away.
     *
     * @param position The position of the swiped item.
     */
    void onItemSwiped(int position);

}
