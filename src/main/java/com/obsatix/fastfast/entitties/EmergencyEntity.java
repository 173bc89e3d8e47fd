package com.obsatix.fastfast.entitties;

/**
 * Stands in for the app's missing model of the master data's "emergency" object. No code reads
 * it and its fields are not known, so it has none.
 */
public class EmergencyEntity {
}
