/*
 * As a data class, equality and copy() cover both link fields.
 */
package com.galsavik.jioads.instreamads.vastparser.model

data class CtaUrl(
    var deeplink: String? = null,
    var fallback: String? = null
)
