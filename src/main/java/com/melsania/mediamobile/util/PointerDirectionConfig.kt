package com.melsania.mediamobile.util

import androidx.compose.ui.geometry.Offset

/**
 * Determines underlying swipe direction configuration.
 */
sealed interface PointerDirectionConfig {
    /**
     * Gets the main axis value of [offset].
     */
    fun mainAxisDelta(offset: Offset): Float

    /**
     * Gets the cross axis value of [offset].
     */
    fun crossAxisDelta(offset: Offset): Float

    /**
     * Creates an [Offset] based on [mainChange] on the main axis and
     * [crossChange] on the cross axis.
     */
    fun offsetFromChanges(mainChange: Float, crossChange: Float): Offset
}
