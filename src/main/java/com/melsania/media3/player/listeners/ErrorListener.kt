/*
 * Reports renderer errors, with their renderer info and unexpected and critical flags, as well as
 * playback exceptions.
 */
package com.melsania.media3.player.listeners

import com.norbelor.media.internal.obf.renderer.RendererInfo

interface ErrorListener {
    fun onRendererError(isUnexpected: Boolean, trackInfo: RendererInfo, isCritical: Boolean)
    fun onPlaybackError(value: Exception)
}
