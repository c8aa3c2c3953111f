package com.melsania.mediasdk.core.bff.models.common

/**
 * Toggle event data for a widget
 * [isSelected] represents state of the toggle as true if selected, false otherwise
 */
data class BffToggleEventData(
    val isSelected: Boolean,
) : BffEventData
