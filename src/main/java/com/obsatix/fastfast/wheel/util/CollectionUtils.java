package com.obsatix.fastfast.wheel.util;

import java.util.Collection;

/**
 * Stands in for the collection helper of the wheel library that h/ was copied from: the list check
 * used by h.adapter.WheelAdapter.
 */
public final class CollectionUtils {

    /**
     * A null list counts as empty, so an adapter without items has no rows.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
