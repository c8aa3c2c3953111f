package com.norbelor.media.internal.obf.playback

import android.content.Context
import com.melsania.mediasdk.internal.remoteconfig.PlaybackCapabilityBuilder
import com.melsania.mediasdk.internal.remoteconfig.RemoteConfigResolver
import com.melsania.network.evaluator.NetworkEvaluator

/** The settings that a playback session runs with, and the session it belongs to. */
class PlaybackSessionConfig internal constructor(
    val context: Context,
    internal val heartbeatConfig: RemoteConfigResolver.HeartbeatConfig?,
    internal val capabilitiesConfig: PlaybackCapabilityBuilder.Capabilities?,
    val capabilitySet: Set<String>,
    val networkEvaluator: NetworkEvaluator?,
) {
    var sessionId: String = ""
        private set

    fun attach(session: String) {
        sessionId = session
    }
}
