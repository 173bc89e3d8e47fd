package com.obsatix.fastfast.entitties.APIentities;

/**
 * The reply of forgotPassword and resetPassword. It holds only errorCode and
 * message, so it is the generic Entity under the name its callers use.
 */
public class ForgetPassword extends Entity {
}
