/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.obsatix.fastfast.entitties;

public class SettingInfo {
}
