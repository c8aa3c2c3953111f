/*
 * Holds the login response. Only user_identity is required, and the other three fields fall back
 * to empty strings when their keys are absent.
 */
package com.melsania.mediasdk.internal.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthResponse (
    @Json(name = "user_identity") val userIdentity: String,
    @Json(name="user_info") val userInfo: String ="",
    @Json(name = "status") val status: String ="",
    @Json(name = "partner_id") val partnerId: String =""
)
