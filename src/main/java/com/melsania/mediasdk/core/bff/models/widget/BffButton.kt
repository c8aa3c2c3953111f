/*
 * Button model with a required action; title and accessibility data default to null.
 */
package com.melsania.mediasdk.core.bff.models.widget

import com.melsania.mediasdk.core.bff.models.common.BffAccessibility
import com.melsania.mediasdk.core.bff.models.common.BffActions

data class BffButton(
    val title: String? = null,
    val bffAction: BffActions,
    val a11y: BffAccessibility? = null
)
