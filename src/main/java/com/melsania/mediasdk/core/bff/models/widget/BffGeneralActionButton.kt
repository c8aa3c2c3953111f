package com.melsania.mediasdk.core.bff.models.widget

import com.melsania.mediasdk.core.bff.models.common.BffActions

/**
 * General Action Button
 *
 * Represents a generic action button.
 */
data class BffGeneralActionButton(
    override val icon: String?,
    override val label: String,
    val actions: BffActions,
    val actionAutoExecute: Boolean,
    val progressAnimationEnabled: Boolean = false,
    val progressDelayMs: Long = 3000,
) : BffErrorHandleButton(
    icon = icon,
    label = label,
)
