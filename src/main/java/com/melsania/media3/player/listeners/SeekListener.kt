/*
 * Seek callbacks; the thumbnail fetch callbacks also use onSeekStarted to report a FetchStatus.
 */
package com.melsania.media3.player.listeners

import com.norbelor.media.internal.obf.fetch.FetchStatus

interface SeekListener {
    fun onSeekTo(positionMs: Long)
    fun onSeekStarted(fetchStatus: FetchStatus?)
    fun onSeekFinished()
    fun onSeekCompleted()
}
