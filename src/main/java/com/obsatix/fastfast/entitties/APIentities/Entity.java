package com.obsatix.fastfast.entitties.APIentities;

/**
 * The generic reply: the errorCode and message every API response
 * carries. errorCode 0 means success; any other value comes with a message to show.
 */
public class Entity {
    /**
     * Stays 0 when the reply omits errorCode, which ProfileRepository then treats as success.
     */
    private int errorCode;
    private String message;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" +
                "errorCode=" + errorCode +
                ", message='" + message + '\'' +
                '}';
    }
}
