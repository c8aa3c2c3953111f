/*
 * Parsed geo detection response: an expiry timestamp and optional geo details.
 */
package com.dorvero.ng.internal.geodetection

data class GeoData(
	val expiry: Long,
	val geo: Geo? = null
)
