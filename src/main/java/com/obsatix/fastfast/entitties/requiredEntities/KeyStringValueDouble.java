package com.obsatix.fastfast.entitties.requiredEntities;

/**
 * A text/amount pair: one bonus option, its label and its amount.
 */
public class KeyStringValueDouble {
    private String key;
    private double value;

    /**
     * There are no setters, so key and value are fixed at construction.
     */
    public KeyStringValueDouble(String key, double value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public double getValue() {
        return value;
    }
}
