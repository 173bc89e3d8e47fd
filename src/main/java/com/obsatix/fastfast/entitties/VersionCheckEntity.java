/*
 * Wraps a single VersionEntity under master_data, with a getter, a setter and a toString that
 * embeds it.
 */
package com.obsatix.fastfast.entitties;

public class VersionCheckEntity {
    private VersionEntity master_data;

    public VersionEntity getMaster_data() {
        return master_data;
    }

    public void setMaster_data(VersionEntity master_data) {
        this.master_data = master_data;
    }

    /**
     * String concatenation calls master_data's toString, or writes null when it is unset.
     */
    @Override
    public String toString() {
        return "VersionCheckEntity{" +
                "master_data=" + master_data +
                '}';
    }
}
