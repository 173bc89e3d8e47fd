/*
 * Empty marker interface that declares no methods at all.
 */
package com.obsatix.fastfast.callbacks;

public interface Payload {
}
