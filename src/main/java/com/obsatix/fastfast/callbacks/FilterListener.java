package com.obsatix.fastfast.callbacks;

import com.obsatix.fastfast.entitties.requiredEntities.KeyIntValueString;
import com.obsatix.fastfast.entitties.requiredEntities.KeyStringValueString;

/**
 * Reports the chosen vehicle filter, the two range filters and a status value together.
 */
public interface FilterListener {
    void onFilterApplied(KeyStringValueString vehicleFilter,
                         KeyIntValueString formFilter,
                         KeyIntValueString toFilter,
                         int status);
}
