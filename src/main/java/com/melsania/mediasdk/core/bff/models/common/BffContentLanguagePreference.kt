/*
 * Holds a preference id, a Long timestamp and optional iso3Code.
 */
package com.melsania.mediasdk.core.bff.models.common

data class BffContentLanguagePreference(
    val userLanguagePreferenceId: String,
    val timestamp: Long,
    val iso3Code: String = "",
)
