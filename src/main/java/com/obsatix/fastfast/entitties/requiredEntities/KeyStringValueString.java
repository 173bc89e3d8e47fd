package com.obsatix.fastfast.entitties.requiredEntities;

import java.util.Date;

/**
 * A text/text pair with a date: one upcoming day offered in the
 * date picker, its key, the text shown for it and the day itself.
 */
public class KeyStringValueString {
    private String key;
    private String value;
    /**
     * The constructor does not set this, so getDate returns null until setDate runs.
     */
    private Date date;

    public KeyStringValueString(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
