package com.melsania.mediasdk.core.bff.models.widget

/**
 * Action button wrapping a [BffCommonButton]; its leading icon and label
 * are passed on to [BffErrorHandleButton]
 */
data class BffAtomActionButton(val bffButton: BffCommonButton) : BffErrorHandleButton(
    icon = bffButton.data.leadingIcon,
    label = bffButton.data.label.orEmpty()
)
