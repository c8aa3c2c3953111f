/*
 * Video ad body: a payload string and its playback mode.
 */
package com.melsania.mediasdk.core.bff.models.feature.ad

data class BffDisplayVideo(
    val payload: String,
    val playbackType: BffVideoPlaybackType,
)
