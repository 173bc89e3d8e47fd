/*
 * Unchecked exception for wheel errors that carries only a message.
 */
package com.obsatix.fastfast.h.theme;

/**
 * WheelView 自定义异常
 *
 */
public class WheelException extends RuntimeException {
    public WheelException(String message) {
        super(message);
    }
}
