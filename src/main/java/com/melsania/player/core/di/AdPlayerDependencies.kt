/*
 * Declares the dependency that supplies an AdPlaybackEventHandlerFactory to ad playback.
 */
package com.melsania.player.core.di

import com.melsania.player.core.AdPlaybackEventHandlerFactory

interface AdPlayerDependencies {
    val adPlaybackEventHandlerFactory: AdPlaybackEventHandlerFactory
}
