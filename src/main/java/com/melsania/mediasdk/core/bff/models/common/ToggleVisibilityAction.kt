/*
 * A BffAction that carries the target visibility as a single flag.
 */
package com.melsania.mediasdk.core.bff.models.common

data class ToggleVisibilityAction(
    val isVisible: Boolean,
) : BffAction()
