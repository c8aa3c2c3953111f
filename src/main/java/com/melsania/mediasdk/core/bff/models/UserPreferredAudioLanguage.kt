/*
 * Value record of one audio language choice for a content id, timestamped in milliseconds.
 */
package com.melsania.mediasdk.core.bff.models

data class UserPreferredAudioLanguage(
    val iso3code: String,
    val contentRelatedId: String,
    val quality: String,
    val roleFlag: Int,
    val timestampMs: Long
)
