/*
 * Declares what a capabilities source must expose: five identity strings, a check by feature name,
 * and four results built from one StreamConfig.
 */
package com.melsania.player.capabilities

import com.norbelor.media.internal.obf.streaming.StreamConfig
import com.norbelor.media.internal.obf.client.ClientCapabilities

import org.json.JSONObject

interface CapabilitiesPayload {
    val platformName: String
    val deviceModel: String
    val appVersion: String
    val osVersion: String
    val userAgent: String

    /**
     * Feature names are free strings; nothing here fixes which names are valid.
     */
    fun isFeatureSupported(feature: String): Boolean
    fun getDrmSupport(streamConfig: StreamConfig): String
    fun getCodecSupport(streamConfig: StreamConfig): String
    fun buildCapabilitiesJson(streamConfig: StreamConfig): JSONObject
    fun getPlayerCapabilities(streamConfig: StreamConfig): ClientCapabilities
}
