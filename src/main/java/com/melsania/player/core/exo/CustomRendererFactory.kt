/*
 * Keeps DefaultRenderersFactory's renderers but swaps in a CustomAudioSink as the audio sink. That
 * sink is configured from the renderer config, the TV-ladder and default-sink flags given at
 * construction, and whether the device is a TV.
 */
package com.melsania.player.core.exo

import android.content.Context
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.audio.AudioCapabilities
import com.google.android.exoplayer2.audio.AudioSink
import com.google.android.exoplayer2.audio.DefaultAudioSink
import com.norbelor.media.internal.obf.config.RendererConfig
import com.norbelor.media.internal.obf.device.DeviceUtils
import com.norbelor.media.internal.obf.media.CustomAudioSink

internal class CustomRendererFactory(
  context: Context,
  private val playerConfig: RendererConfig,
  private val isTvLadder: Boolean,
  private val useHsDefaultAudioSinkAsDefault: Boolean
) : DefaultRenderersFactory(context) {
  /**
   * Audio capabilities are read from the context each time a sink is built. Requested offload
   * selects gapless-required offload mode; otherwise offload is disabled.
   */
  override fun buildAudioSink(
    context: Context,
    enableFloatOutput: Boolean,
    enableAudioTrackPlaybackParams: Boolean,
    enableOffload: Boolean
  ): AudioSink {
    val audioCapabilities = AudioCapabilities.getCapabilities(context)
    val audioProcessorChain = DefaultAudioSink.DefaultAudioProcessorChain()
    return CustomAudioSink(
      audioCapabilities, audioProcessorChain, enableFloatOutput,
      enableAudioTrackPlaybackParams,
      if (enableOffload) DefaultAudioSink.OFFLOAD_MODE_ENABLED_GAPLESS_REQUIRED else DefaultAudioSink.OFFLOAD_MODE_DISABLED,
      this.playerConfig,
      this.isTvLadder,
      DeviceUtils.isTv(context), this.useHsDefaultAudioSinkAsDefault
    )
  }
}
