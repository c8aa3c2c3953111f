/*
 * Callbacks that follow a seek from its request, through start and position updates, to its end.
 */
package com.melsania.player.listeners

import com.norbelor.media.internal.obf.seek.SeekData

interface SeekListener {
    fun onSeekRequested(seekData: SeekData)
    fun onSeekStarted()
    fun onSeekPositionChanged(pos: Long)
    fun onSeekEnded()
}
