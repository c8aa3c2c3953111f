/*
 * Holds total and elapsed times in milliseconds read from JSON; each defaults to 0 when its key is
 * absent, yet may be null.
 */
package com.melsania.mediasdk.internal.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import javax.annotation.concurrent.Immutable

@Immutable
@JsonClass(generateAdapter = true)
data class FreeDuration(
    @Json(name = "total_time_in_millis")
    val totalTime: Long? = 0,
    @Json(name = "elapsed_time_in_millis")
    val elapsedTime: Long? = 0,
)
