package com.norbelor.media.internal.obf.player

import com.melsania.player.core.AdPlaybackEventHandler
import com.melsania.player.core.AdPlaybackEventHandlerFactory

/** The factory for players without ads: its handlers ignore every ad event. */
enum class NoOpAdPlaybackEventHandlerFactory : AdPlaybackEventHandlerFactory {
    DEFAULT;

    override fun create(): AdPlaybackEventHandler =
        object : AdPlaybackEventHandler {
            override fun onAdProgress(positionMs: Long, contentPositionMs: Long) = Unit

            override fun onAdStarted() = Unit

            override fun reset() = Unit
        }
}
