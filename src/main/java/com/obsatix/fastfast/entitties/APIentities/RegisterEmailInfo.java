/*
 * Holds an error code, a message, a CustomerInfoEntity from the parent entities package and an int
 * activation_code_expire_on, with getters, setters and a toString.
 */
package com.obsatix.fastfast.entitties.APIentities;

import com.obsatix.fastfast.entitties.CustomerInfoEntity;

public class RegisterEmailInfo {
    private int errorCode;
    private String message;
    private CustomerInfoEntity customer_info;
    /**
     * Stored as a plain int with no unit or conversion applied here, and it reads as 0 when unset.
     */
    private int activation_code_expire_on;

    public int getActivation_code_expire_on() {
        return activation_code_expire_on;
    }

    /**
     * Returns the stored object itself and not a copy, so changes made through it show up here.
     */
    public CustomerInfoEntity getCustomer_info() {
        return customer_info;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setActivation_code_expire_on(int activation_code_expire_on) {
        this.activation_code_expire_on = activation_code_expire_on;
    }

    public void setCustomer_info(CustomerInfoEntity customer_info) {
        this.customer_info = customer_info;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // customer_info prints through the CustomerInfoEntity toString, and the expiry prints as a
        // raw number.
        return "RegisterEmailInfo{" +
                "errorCode=" + errorCode +
                ", message='" + message + '\'' +
                ", customer_info=" + customer_info +
                ", activation_code_expire_on=" + activation_code_expire_on +
                '}';
    }
}
