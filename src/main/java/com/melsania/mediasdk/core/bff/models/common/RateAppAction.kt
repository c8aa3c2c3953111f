/*
 * A BffAction holding an optional trigger time and an optional event name.
 */
package com.melsania.mediasdk.core.bff.models.common

data class RateAppAction(
    val triggerTime: Long?,
    val eventName: String?
) : BffAction()
