/*
 * Declares one read-only defaults property, typed only as Any.
 */
package com.melsania.mediasdk.core.provider

interface ConfigDefaultsProvider {
    val defaults: Any
}
