package com.melsania.mediasdk.core.bff.models.widget

import com.melsania.mediasdk.core.bff.models.common.BffAction

/**
 * Intervention meta that carries only actions to be performed
 */
data class BffActionHandlerIntervention(
    val actions: List<BffAction>
) : InterventionWidget.Meta()
