package com.norbelor.media.internal.obf.state

import android.net.Uri

/**
 * What the player loads (CoreContentPlayer.loadSource): the stream, its DRM licence URL, the
 * request headers, and where to start (null: the default position).
 */
data class PlayerState(
    val uri: Uri,
    val licenseUrl: String? = null,
    val isLive: Boolean = false,
    val startPositionMs: Long? = null,
    val contentType: String? = null,
    val requestHeaders: Map<String, String> = emptyMap(),
    val isOfflinePlayback: Boolean = false,
)
