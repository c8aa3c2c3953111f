/*
 * BffAction subtype whose only payload is a Long delay, delayMs.
 */
package com.melsania.mediasdk.core.bff.models.common

data class BffCheckWidgetInFocusAction(
    val delayMs: Long,
) : BffAction()
