package com.obsatix.fastfast.entitties.APIentities;

/**
 * The reply of getUserInfo, updateProfile and updateProfilePicture: errorCode, message and
 * customer_info, as in RegisterEmailInfo.
 */
public class GetUserInfo extends RegisterEmailInfo {
}
