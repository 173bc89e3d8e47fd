package com.obsatix.fastfast.entitties;

/**
 * The master_data object of the version check that is read from the
 * realtime database: the Android version and maintenance settings. A bean with a no-arg
 * constructor, a getter and a setter, as the database's value mapping needs.
 */
public class VersionEntity {
    /**
     * Null until setAndroid runs or the value mapping fills it, so check before use.
     */
    private AndroidEntity android;

    public AndroidEntity getAndroid() {
        return android;
    }

    public void setAndroid(AndroidEntity android) {
        this.android = android;
    }
}
