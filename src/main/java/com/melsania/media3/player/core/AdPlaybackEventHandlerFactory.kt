/*
 * Factory contract whose create() returns the concrete AdPlaybackEventHandlerImpl type.
 */
package com.melsania.media3.player.core

internal interface AdPlaybackEventHandlerFactory {
    fun create(): AdPlaybackEventHandlerImpl
}
