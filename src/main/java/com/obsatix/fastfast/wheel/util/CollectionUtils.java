package com.obsatix.fastfast.wheel.util;

import java.util.Collection;

/**
 * The collection helper of the wheel code: the list check
 * used by h.adapter.WheelAdapter.
 */
public final class CollectionUtils {

    /**
     * A null list counts as empty, so an adapter without items has no rows.
     */
    public static boolean isEmpty(Collection<?> collection) {
        // Null is checked first, so isEmpty is never called on a null collection.
        return collection == null || collection.isEmpty();
    }
}
