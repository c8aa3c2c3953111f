/*
 * Message-carrying HSAnalyticsException subtype for a super-properties error response.
 */
package com.melsania.bifrostlib.api

class SuperPropertiesErrorResponseException(message: String) : HSAnalyticsException(msg = message)
