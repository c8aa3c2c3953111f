/*
 * Receives progress as total and elapsed values, plus playback, display and skip changes.
 */
package com.galsavik.jioads.common.listeners

interface VideoProgressListener {
    fun onProgress(totalDuration: Long, progress: Long)
    fun onPlaybackStarted()
    fun onPlaybackEnded()
    fun onDisplayChanged(shouldDisplay: Boolean)
    fun onSkipStateChanged(shouldDisplay: Boolean)
}
