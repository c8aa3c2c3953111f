/*
 * Holds a decoded translation payload: a nullable status string and a nullable map from keys to
 * nullable string maps.
 */
package com.melsania.stringstorelib.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TranslationResponse(
    @Json(name = "data")
    val data: Map<String, Map<String, String>?>?,
    @Json(name = "status")
    val status: String?
)
