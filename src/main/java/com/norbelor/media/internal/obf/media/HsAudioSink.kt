package com.norbelor.media.internal.obf.media

import com.google.android.exoplayer2.audio.AudioCapabilities
import com.google.android.exoplayer2.audio.AudioProcessorChain
import com.google.android.exoplayer2.audio.DefaultAudioSink
import com.google.android.exoplayer2.audio.ForwardingAudioSink

/** The player's audio sink: ExoPlayer's DefaultAudioSink, built with the renderer's settings. */
open class HsAudioSink(
    audioCapabilities: AudioCapabilities,
    audioProcessorChain: AudioProcessorChain,
    enableFloatOutput: Boolean,
    enableAudioTrackPlaybackParams: Boolean,
    offloadMode: Int,
    val isTvLadder: Boolean,
    val isTv: Boolean,
) : ForwardingAudioSink(
        DefaultAudioSink.Builder()
            .setAudioCapabilities(audioCapabilities)
            .setAudioProcessorChain(audioProcessorChain)
            .setEnableFloatOutput(enableFloatOutput)
            .setEnableAudioTrackPlaybackParams(enableAudioTrackPlaybackParams)
            .setOffloadMode(offloadMode)
            .build(),
    )
