/*
 * Combines the seek, track-change, ad-state, error and battery callbacks with player lifecycle and
 * playback events, so a single implementor handles all of them. BatteryReceiver stores instances
 * of this type and calls only onChargingChanged on them.
 */
package com.melsania.media3.player.core.listeners

import androidx.media3.common.text.Cue
import com.melsania.media3.player.listeners.ErrorListener
import com.melsania.media3.player.listeners.SeekListener
import com.melsania.media3.player.listeners.TrackChangeListener

interface CorePlayerListener : SeekListener, TrackChangeListener, PlayerAdStateListener, ErrorListener,
    BatteryListener {
    fun onPositionDiscontinuity(reason: Int)
    fun onSurfaceReady()
    fun onRenderedFirstFrame()
    fun onPlayerReleased()
    fun onPositionUpdated(position: Long)
    fun onStopped()
    fun onPlayWhenReadyChanged(playWhenReady : Boolean, isPlaying: Boolean)
    fun onCuesChanged(cues: List<Cue>)
    fun onBufferedPositionChanged(bufferedPosition: Long)
    fun onPlaybackSpeedChanged(speed: Float)
    fun onPlaybackReady()
    fun onInitialized()
    fun onFirstAudioRendered()
}
