package com.obsatix.fastfast.entitties;

/**
 * The contact model: a name and phone number read from the phone's
 * contacts and offered as suggestions.
 */
public class Friend {
    private String name;
    /**
     * Kept as text so a leading '+', spaces or leading zeros survive as read.
     */
    private String phoneNumber;

    public Friend(String name, String phoneNumber) {
        this.name = name;
        this.phoneNumber = phoneNumber;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
