/*
 * Basic transport commands; seekTo takes a Long position with no declared unit.
 */
package com.melsania.player.core

interface CorePlayerControl {
    fun play()

    fun pause()

    fun stop()

    fun seekTo(position: Long)
}
