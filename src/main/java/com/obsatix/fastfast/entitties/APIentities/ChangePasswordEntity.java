package com.obsatix.fastfast.entitties.APIentities;

/**
 * The reply of updatePassword: errorCode and message only.
 */
public class ChangePasswordEntity extends Entity {
}
