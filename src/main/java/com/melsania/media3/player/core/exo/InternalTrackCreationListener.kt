package com.melsania.media3.player.core.exo

/**
 * Tracks arrive as List<*>, so implementations must check element types before use.
 */
interface InternalTrackCreationListener {
    /**
     * Called when tracks have been created.
     */
    fun onTracksCreated(tracks: List<*>)
}
