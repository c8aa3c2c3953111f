/*
 * Sealed base for settings options, each subclass overriding isSelected.
 */
package com.melsania.mediasdk.core.bff.models.widget

sealed class BffSettingsOption(
    open val isSelected: Boolean
)
