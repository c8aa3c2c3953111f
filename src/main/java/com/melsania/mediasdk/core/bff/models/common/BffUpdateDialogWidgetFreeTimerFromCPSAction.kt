package com.melsania.mediasdk.core.bff.models.common

import com.melsania.mediasdk.core.bff.models.feature.text.BffText

/**
 * Action to update the free timer message of a dialog widget
 *
 * [placeholderTimerText] string to change widget timer message
 */
data class BffUpdateDialogWidgetFreeTimerFromCPSAction(
    val placeholderTimerText: BffText?,
) : BffAction()
