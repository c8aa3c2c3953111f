/*
 * Listens for HDMI audio plug broadcasts. When the plug state reports a disconnect, it pauses the
 * player and reports a PL-1400 playback error to it. Other actions and plug states do nothing.
 */
package com.melsania.player.core.exo

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.SystemClock
import com.norbelor.media.internal.obf.errors.AdErrorInfo
import com.norbelor.media.internal.obf.error.ErrorFormatter
import com.norbelor.media.internal.obf.log.Logger

/**
 * [HdmiPluginReceiver] handles the HDMI audio plug-out (disconnect) event.
 */
internal class HdmiPluginReceiver constructor(
  private val player: ExoCorePlayerImpl
) : BroadcastReceiver() {
  override fun onReceive(context: Context, intent: Intent) {
    if (AudioManager.ACTION_HDMI_AUDIO_PLUG == intent.action) {
      // A missing extra defaults to -1, which matches no branch, as does state 1 (connected), so
      // both are ignored.
      when (intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, -1)) {
        0 -> {
          Logger.warning("ExoCorePlayerImpl", "HDMI Plug-out detected")
          player.pause()
          // Category and code strings are built from "playback" or "PB", the uppercased network
          // sub-category and PL-1400. The timestamp is uptime in milliseconds, which excludes deep
          // sleep.
          player.reportError(
            AdErrorInfo(
              -1,
              "PL-1400",
              ErrorFormatter.formatCategory(
                "playback",
                "PL-1400"
              ),
              ErrorFormatter.formatCode(
                "PB",
                player.config.networkConfig.subCategory.uppercase(),
                "PL-1400"
              ),
              Exception("HDMI Plug-out detected"),
              null,
              false,
              null,
              null,
              null,
              SystemClock.uptimeMillis(),
              false,
              0,
              null,
              false,
              null,
              null,
              null
            )
          )
        }
      }
    }
  }
}
