/*
 * Error-handling button whose tap maps to one of the fixed local action types.
 */
package com.melsania.mediasdk.core.bff.models.widget

data class BffLocalActionButton(
    override val icon: String?,
    override val label: String,
    val localActionType: BffLocalActionType,
) : BffErrorHandleButton(icon, label)
