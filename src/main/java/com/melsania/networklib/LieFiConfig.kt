/*
 * Pairs a URL with the HTTP status codes treated as expected.
 */
package com.melsania.networklib

data class LieFiConfig(val url: String, val expectedStatusCodes: List<Int>)
