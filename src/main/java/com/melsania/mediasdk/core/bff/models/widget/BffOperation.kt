/*
 * Pairs an event operation with a wrapped action that may be null.
 */
package com.melsania.mediasdk.core.bff.models.widget

import com.melsania.mediasdk.core.bff.models.common.WrapperAction

data class BffOperation(
    val eventOperation: EventOperation,
    val operationAction: WrapperAction?,
)
