package com.norbelor.media.internal.obf.media

import com.google.android.exoplayer2.audio.AudioCapabilities
import com.google.android.exoplayer2.audio.AudioProcessorChain
import com.norbelor.media.internal.obf.config.RendererConfig

/** The audio sink of CustomRendererFactory: the player's audio sink, with the renderer config it was built for. */
class CustomAudioSink(
    audioCapabilities: AudioCapabilities,
    audioProcessorChain: AudioProcessorChain,
    enableFloatOutput: Boolean,
    enableAudioTrackPlaybackParams: Boolean,
    offloadMode: Int,
    val rendererConfig: RendererConfig,
    isTvLadder: Boolean,
    isTv: Boolean,
    val useHsDefaultAudioSinkAsDefault: Boolean,
) : HsAudioSink(
        audioCapabilities,
        audioProcessorChain,
        enableFloatOutput,
        enableAudioTrackPlaybackParams,
        offloadMode,
        isTvLadder,
        isTv,
    )
