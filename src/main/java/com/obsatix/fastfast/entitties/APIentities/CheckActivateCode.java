package com.obsatix.fastfast.entitties.APIentities;

/**
 * The reply of CheckActivateCode and sendActivateCode: errorCode, message and
 * activation_code_expire_on, as in RegisterEmailInfo.
 */
public class CheckActivateCode extends RegisterEmailInfo {
}
