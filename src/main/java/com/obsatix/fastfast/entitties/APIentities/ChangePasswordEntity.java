package com.obsatix.fastfast.entitties.APIentities;

/**
 * The reply of updatePassword. It holds only errorCode and message, so it
 * is the generic Entity under the name its caller uses.
 */
public class ChangePasswordEntity extends Entity {
}
