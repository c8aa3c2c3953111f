/*
 * Despite the name, this is a player-side interface rather than a listener: it exposes read-only
 * playback state and registers the listeners that receive player, render, event, metadata and
 * parameter changes.
 */
package com.melsania.player.core

import com.melsania.player.core.listeners.CorePlayerListener
import com.melsania.player.core.listeners.PlayerParameterChangedListener
import com.norbelor.media.internal.obf.event.EventListener
import com.norbelor.media.internal.obf.event.MetadataListener
import com.norbelor.media.internal.obf.render.RenderListener

interface CoreStateChangeListener {
    /**
     * A raw Int code; this interface defines no constants for its values.
     */
    val playbackState: Int
    val playWhenReady: Boolean
    val playbackSpeed: Float
    val volume: Float
    /**
     * Several Long positions sit side by side here (current, content, plain position), and this
     * interface does not define how they differ.
     */
    val currentPosition: Long
    val bufferedPosition: Long
    val bufferedDuration: Long
    val contentPosition: Long
    val duration: Long
    val position: Long

    fun addPlayerListener(listener: CorePlayerListener)

    fun removePlayerListener(listener: CorePlayerListener)

    fun addRenderListener(callback: RenderListener)

    fun addEventListener(listener: EventListener)

    fun addMetadataListener(listener: MetadataListener)

    fun removeMetadataListener(listener: MetadataListener)

    fun addParameterListener(listener: PlayerParameterChangedListener)

    fun removeParameterListener(listener: PlayerParameterChangedListener)
}
