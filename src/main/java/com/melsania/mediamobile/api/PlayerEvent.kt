/*
 * Defines the events the player reports to callers; errors and manual quality changes carry data,
 * while the other events are singletons.
 */
package com.melsania.mediamobile.api

sealed class PlayerEvent {
    object NavigateBack : PlayerEvent()
    object PlayerMaximizeRequested : PlayerEvent()
    object PlaybackEnded : PlayerEvent()
    object PlayerMinimizeRequested : PlayerEvent()
    data class ErrorOccurred(val error: PlayerError) : PlayerEvent()
    data class InitFailed(val error: PlayerError) : PlayerEvent()
    data class UserQualityChangedManually(val data: JHSMediaQualityEvent) : PlayerEvent()
}
