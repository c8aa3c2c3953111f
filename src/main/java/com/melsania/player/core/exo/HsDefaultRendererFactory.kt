/*
 * Keeps DefaultRenderersFactory's renderers and chooses the audio sink by one constructor flag:
 * either an HsAudioSink that is given the TV-ladder flag and whether the device is a TV, or
 * ExoPlayer's standard DefaultAudioSink.
 */
package com.melsania.player.core.exo

import android.content.Context
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.audio.AudioCapabilities
import com.google.android.exoplayer2.audio.AudioSink
import com.google.android.exoplayer2.audio.DefaultAudioSink
import com.norbelor.media.internal.obf.device.DeviceUtils
import com.norbelor.media.internal.obf.media.HsAudioSink

internal class HsDefaultRendererFactory(
  context: Context,
  private val isTvLadder: Boolean,
  private val useHsDefaultAudioSinkAsDefault: Boolean,
) : DefaultRenderersFactory(context) {

  override fun buildAudioSink(
    context: Context,
    enableFloatOutput: Boolean,
    enableAudioTrackPlaybackParams: Boolean,
    enableOffload: Boolean,
  ): AudioSink {
    // Both branches use the same inputs: capabilities read from the context, the default processor
    // chain, the float and playback-params switches, and gapless-required offload when offload is
    // requested, else disabled. Only the HsAudioSink also receives the TV-ladder flag and the
    // device's TV status.
    return if (useHsDefaultAudioSinkAsDefault) {
      HsAudioSink(
        AudioCapabilities.getCapabilities(context),
        DefaultAudioSink.DefaultAudioProcessorChain(),
        enableFloatOutput,
        enableAudioTrackPlaybackParams,
        if (enableOffload) DefaultAudioSink.OFFLOAD_MODE_ENABLED_GAPLESS_REQUIRED else DefaultAudioSink.OFFLOAD_MODE_DISABLED,
        isTvLadder,
        DeviceUtils.isTv(context)
      )
    } else DefaultAudioSink.Builder()
      .setAudioCapabilities(AudioCapabilities.getCapabilities(context))
      .setAudioProcessorChain(DefaultAudioSink.DefaultAudioProcessorChain())
      .setEnableFloatOutput(enableFloatOutput)
      .setEnableAudioTrackPlaybackParams(enableAudioTrackPlaybackParams)
      .setOffloadMode(if (enableOffload) DefaultAudioSink.OFFLOAD_MODE_ENABLED_GAPLESS_REQUIRED else DefaultAudioSink.OFFLOAD_MODE_DISABLED)
      .build()
  }
}
