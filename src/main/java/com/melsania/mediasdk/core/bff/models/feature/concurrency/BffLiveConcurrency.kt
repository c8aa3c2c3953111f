/*
 * One live concurrency record read from keys content_id, timestamp, concurrency and views;
 * concurrency and views stay strings.
 */
package com.melsania.mediasdk.core.bff.models.feature.concurrency

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class BffLiveConcurrency(
    @Json(name = "content_id")
    val content_id: String,
    @Json(name = "timestamp")
    val timestamp: Long,
    @Json(name = "concurrency")
    val concurrency: String,
    @Json(name = "views")
    val views: String
)
