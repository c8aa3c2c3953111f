/*
 * Message-carrying HSAnalyticsException subtype for a failed super-properties call.
 */
package com.melsania.bifrostlib.api

class SuperPropertiesCallFailureException(message: String) : HSAnalyticsException(msg = message)
