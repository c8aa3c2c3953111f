/*
 * Bundles a timestamp, an optional event, user, device, app and session traits, a ClientEventType
 * and replaceable clientProperties.
 */
package com.melsania.bifrostlib.api

import com.google.gson.JsonObject

data class ClientAnalyticsEvent(
    val timeStamp: Long,
    val event: HSEvent?,
    val userTraits: UserTraits,
    val deviceTraits: DeviceTraits,
    val appTraits: AppTraits,
    val sessionTraits: SessionTraits,
    val clientEventType: ClientEventType,
    var clientProperties: JsonObject
)
