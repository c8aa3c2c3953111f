/*
 * A BroadcastReceiver bound to an ExoCorePlayerImpl that reacts to HDMI audio plug broadcasts.
 * When the plug state is 0, it logs, calls player.onHdmiPlugOut(), and then reports a
 * non-recoverable PL-1400 PlayerError through the same player. Other actions and other plug states
 * are ignored.
 */
package com.melsania.media3.player.core.exo

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.SystemClock

import com.norbelor.media.internal.obf.errors.ErrorCodeFormatter
import com.norbelor.media.internal.obf.errors.PlayerError
import com.norbelor.media.internal.obf.logging.Logger

import java.util.Locale

internal class ExoCorePlayerImplHdmiPluginBroadcastReceiver(
    private val player: ExoCorePlayerImpl
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (AudioManager.ACTION_HDMI_AUDIO_PLUG == intent.action) {
            // A missing extra reads as -1 and is not treated as an unplug.
            val connected = intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, -1)

            if (connected == 0) {
                Logger.error("ExoCorePlayerImpl", "HDMI Plug-out detected")
                player.onHdmiPlugOut()

                val analytics = player

                // The ad config type is uppercased with Locale.ROOT so the formatted code does not
                // change with the device locale.
                analytics.reportError(
                    PlayerError(
                        errorCode = -1,
                        errorCodeWithPrefix = "PL-1400",
                        errorCodeClient = ErrorCodeFormatter.format(
                            "playback",
                            "PL-1400",
                        ),
                        errorCodeNewValue = ErrorCodeFormatter.format(
                            "PB",
                            player.config.adConfig.type.uppercase(Locale.ROOT),
                            "PL-1400",
                        ),
                        errorCodeSubtype = null, isRecoverable = false,
                        exoException = Exception("HDMI Plug-out detected"),
                        cause = null,
                        timeStamp = SystemClock.uptimeMillis(),
                    ),
                )
            }
        }
    }
}
