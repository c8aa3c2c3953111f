/*
 * Joins the seek, track change, ad state, error and battery callbacks into one listener type. It
 * adds events for the playback lifecycle, position, buffer, speed, track list and first frame.
 * BatteryReceiver stores listeners of this type, so every implementer also receives charging
 * changes.
 */
package com.melsania.player.core.listeners

import com.melsania.player.listeners.ErrorListener
import com.melsania.player.listeners.SeekListener
import com.melsania.player.listeners.TrackChangeListener

interface CorePlayerListener :
    SeekListener,
    TrackChangeListener,
    PlayerAdStateListener,
    ErrorListener,
    BatteryListener {
    fun onReset()
    fun onPaused()
    fun onResumed()
    fun onEnded()
    fun onStalled()
    fun onPlaybackSpeedChanged(playbackSpeed: Float)
    fun onInitialized()
    fun onPositionChanged(position: Long)
    fun onBufferUpdated(durationMs: Long)
    fun onAvailableTracksChanged(tracks: List<Any>)
    fun onRenderedFirstFrame()
    fun onPlayWhenReadyChanged(playWhenReady: Boolean, isPlaying: Boolean)
}
