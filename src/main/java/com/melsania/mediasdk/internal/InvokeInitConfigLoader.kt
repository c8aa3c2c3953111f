/*
 * Loads remote config first, then stores the built capabilities and the loaded heartbeat settings
 * on the owner for the later init steps.
 */
package com.melsania.mediasdk.internal

/** Loads remote config (capabilities + heartbeat) after authentication. */
internal class InvokeInitConfigLoader(private val owner: InternalPlayerImpl) {

    suspend fun run() {
        owner.remoteConfigResolver.load()
        owner.capabilitiesConfig = owner.playbackCapabilityBuilder.build()
        owner.heartbeatConfig = owner.remoteConfigResolver.loadHeartbeat()
    }
}
