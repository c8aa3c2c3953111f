/*
 * Message-carrying HSAnalyticsException subtype for a missing super-properties cache.
 */
package com.melsania.bifrostlib.api

class SuperPropertiesCacheMissingException(message: String) : HSAnalyticsException(msg = message)
