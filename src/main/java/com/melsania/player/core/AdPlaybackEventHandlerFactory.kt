/*
 * Produces AdPlaybackEventHandler instances; @JvmField exposes EMPTY to Java as a static field.
 */
package com.melsania.player.core

import com.norbelor.media.internal.obf.player.NoOpAdPlaybackEventHandlerFactory

interface AdPlaybackEventHandlerFactory {
    fun create(): AdPlaybackEventHandler

    companion object {
        @JvmField val EMPTY = NoOpAdPlaybackEventHandlerFactory.DEFAULT
    }
}
