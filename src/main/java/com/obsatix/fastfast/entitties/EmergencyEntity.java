package com.obsatix.fastfast.entitties;

/**
 * The master data's "emergency" object. emergency_mode defaults to false when unset, which leaves
 * the app's screens as they are.
 */
public class EmergencyEntity {
    /**
     * There is no setter; a reply without the key leaves it false.
     */
    private boolean emergency_mode;

    public boolean isEmergency_mode() {
        return emergency_mode;
    }
}
