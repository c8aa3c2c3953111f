/*
 * Minimal content lifecycle: load a source described by a PlayerState, then release.
 */
package com.melsania.player.core

import com.norbelor.media.internal.obf.state.PlayerState

interface CoreContentPlayer {
    fun loadSource(playerState: PlayerState)

    fun release()
}
