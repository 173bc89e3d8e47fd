package com.obsatix.fastfast.entitties.requiredEntities;

/**
 * An int-key/text pair: a chosen time slot (its id and the text
 * shown for it).
 */
public class KeyIntValueString {
    /**
     * Defaults to 0 until setKey runs, so a 0 key cannot be told apart from an unset one.
     */
    private int key;
    private String value;

    public KeyIntValueString() {
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
