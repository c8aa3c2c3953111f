/*
 * Internal contract fed content position and duration, with reset and flush operations.
 */
package com.melsania.media3.player.core

internal interface AdPlaybackEventHandler {
    fun onProgress(contentPosition: Long, contentDuration: Long)
    fun reset()
    fun flush()
}
