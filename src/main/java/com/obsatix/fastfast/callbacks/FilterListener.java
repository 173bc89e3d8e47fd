package com.obsatix.fastfast.callbacks;

import com.obsatix.fastfast.entitties.requiredEntities.KeyIntValueString;
import com.obsatix.fastfast.entitties.requiredEntities.KeyStringValueString;

/**
 * Reports the date, time slot and AM/PM chosen in the date dialog, with the dialog's mode.
 */
public interface FilterListener {
    void onFilterApplied(KeyStringValueString dateOption,
                         KeyIntValueString timeSlot,
                         KeyIntValueString amPm,
                         int mode);
}
