/*
 * Action applying an Operation such as Add, Remove or Reset to widget state, carrying a
 * cacheIdentifier and a payload, for example a WidgetWrapperPayload.
 */
package com.melsania.mediasdk.core.bff.models.common

import com.norbelor.media.internal.obf.d0.WidgetWrapperProto

data class BffUpdateWidgetStateAction(
    val operation: Operation,
    val payload: BffUpdateActionPayload,
    val cacheIdentifier: Long
): BffAction() {

    interface BffUpdateActionPayload

    data class WidgetWrapperPayload(val widgetWrapper: WidgetWrapperProto): BffUpdateActionPayload

    enum class Operation {
        Unspecified,
        Add,
        Remove,
        Reset,
        UPDATE
    }
}
