package com.obsatix.fastfast.entitties.APIentities;

/**
 * The reply of forgotPassword and resetPassword: errorCode and message only.
 */
public class ForgetPassword extends Entity {
}
