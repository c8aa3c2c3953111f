/*
 * Declares a marker interface with no members for string store analytics configuration.
 */
package com.melsania.stringstorelib.api.config

public interface StringStoreAnalytics {
}
