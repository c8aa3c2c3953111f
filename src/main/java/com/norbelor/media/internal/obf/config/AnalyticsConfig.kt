package com.norbelor.media.internal.obf.config

/** The switches that choose the Media3 stack over ExoPlayer (PlayerModule.providesPlayer). */
data class AnalyticsConfig(
    val useMedia3Player: Boolean = false,
    val enableMedia3ForLive: Boolean = false,
    val enableMedia3ForVOD: Boolean = false,
    val enableMedia3ForPrefetch: Boolean = false,
    val enableMedia3ForPlayType: List<String> = emptyList(),
    val reloadDelayMs: Long = 0,
) {
    fun reloadDelayMillis(): Long = reloadDelayMs
}
