package com.melsania.mediamobile.api

/** Receives the SDK player's state changes and events. */
interface JHSMediaMobileListener {
    fun onStateChanged(state: PlayerState)

    fun onInitFailed(error: JHSMediaMobileError)

    fun onUserQualityChange(data: JHSMediaQualityEvent)

    fun onBackPressed()

    fun onPlayerMinimizeRequested()

    fun onPlayerMaximizeRequested()

    fun onPlayerControlsVisibilityChange(visible: Boolean)
}
