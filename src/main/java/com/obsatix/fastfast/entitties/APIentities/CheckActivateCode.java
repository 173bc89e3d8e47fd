package com.obsatix.fastfast.entitties.APIentities;

/**
 * The reply of CheckActivateCode and sendActivateCode. Its callers read
 * errorCode, message and activation_code_expire_on, the fields of RegisterEmailInfo, so it is that
 * class under the name they use.
 */
public class CheckActivateCode extends RegisterEmailInfo {
}
