/*
 * Receives ad start and progress, with ad and content positions in milliseconds.
 */
package com.melsania.player.core

interface AdPlaybackEventHandler {
    fun onAdProgress(positionMs: Long, contentPositionMs: Long)

    fun onAdStarted()

    fun reset()
}
