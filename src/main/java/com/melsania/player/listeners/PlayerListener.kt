package com.melsania.player.listeners

import com.melsania.player.core.listeners.PlayerAdStateListener
import com.norbelor.media.internal.obf.playback.PlayerState

/**
 * Combines the seek, track, timed-metadata, error and ad-state callbacks. An implementer must
 * therefore provide all of them as well as the four methods below.
 */
interface PlayerListener : SeekListener, TrackChangeListener, TimedMetadataChangeListener,
    ErrorListener, PlayerAdStateListener {

    /**
     * Invoked when state of the player gets changed
     */
    fun onStateChanged(state: PlayerState)

    /**
     * Invoked when an event occurs on the Player
     */
    fun onEvent(event: Any)

    /**
     * Invoked when play-when-ready or the playback state changes
     */
    fun onPlayWhenReadyChanged(playWhenReady: Boolean,playbackState: Boolean)

    /**
     * Rendered First Frame
     */
    fun onRenderedFirstFrame()
}
