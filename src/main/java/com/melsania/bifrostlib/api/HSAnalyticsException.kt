/*
 * Exception whose message gets a "tag: " prefix when a tag is given.
 */
package com.melsania.bifrostlib.api

open class HSAnalyticsException(tag: String? = null, msg: String) : Exception("${if (tag == null) "" else "$tag: "}$msg")
