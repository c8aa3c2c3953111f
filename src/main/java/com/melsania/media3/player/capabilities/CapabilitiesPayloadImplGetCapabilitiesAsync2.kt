/*
 * Suspending extension on CapabilitiesPayloadImpl that takes a NetworkConfig and fmp4br and mp4
 * switches, and inside a coroutineScope reads the class-level capabilityFlags shared across
 * instances.
 */
package com.melsania.media3.player.capabilities

import com.norbelor.media.internal.obf.capabilities.CapabilitiesPayloadImpl
import com.norbelor.media.internal.obf.config.NetworkConfig
import kotlinx.coroutines.coroutineScope
import org.json.JSONObject

public suspend fun CapabilitiesPayloadImpl.getCapabilitiesAsync2(
    params: NetworkConfig,
    enableFmp4br: Boolean,
    enableMp4: Boolean,
): JSONObject = coroutineScope {
    val flags = CapabilitiesPayloadImpl.capabilityFlags
    throw NullPointerException()
}
