/*
 * Response envelope with a code, one concurrency record and a message; all three are non-null.
 */
package com.melsania.mediasdk.core.bff.models.feature.concurrency

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class LiveConcurrencyResponse(
    @Json(name = "code")
    val code: Int,
    @Json(name = "concurrency")
    val concurrency: BffLiveConcurrency,
    @Json(name = "msg")
    val msg: String
)
