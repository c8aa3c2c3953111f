/*
 * Models one playback speed choice, and its isSelected flag is also handed to the
 * BffSettingsOption constructor.
 */
package com.melsania.mediasdk.core.bff.models.widget

data class BffPlayerSettingsPlaybackSpeedOption(
    val title: String,
    val subtitle: String,
    override val isSelected: Boolean,
    val speed: Float
) : BffSettingsOption(isSelected)
