/*
 * Adds an extension that passes a StreamConfig and two format flags to buildCapabilities and
 * returns its JSONObject unchanged.
 */
package com.melsania.player.capabilities

import com.norbelor.media.internal.obf.streaming.StreamConfig
import com.norbelor.media.internal.obf.payload.CapabilitiesPayloadImpl

import org.json.JSONObject

fun CapabilitiesPayloadImpl.getCapabilitiesAsync(
    params: StreamConfig,
    enableFmp4br: Boolean,
    enableMp4: Boolean
): JSONObject {
    // Named arguments map params onto streamConfig, and the result is returned directly rather
    // than through a callback or coroutine.
    return buildCapabilities(
        streamConfig = params,
        enableFmp4br = enableFmp4br,
        enableMp4 = enableMp4
    )
}
