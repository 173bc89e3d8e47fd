package com.obsatix.fastfast.entitties.APIentities;

/**
 * The reply of getUserInfo, updateProfile and updateProfilePicture. Its
 * callers read errorCode, message and customer_info, the fields of RegisterEmailInfo, so it is
 * that class under the name they use.
 */
public class GetUserInfo extends RegisterEmailInfo {
}
