/*
 * A BffAction that carries only an event name string.
 */
package com.melsania.mediasdk.core.bff.models.common

data class PageEventAction(
    val event: String
) : BffAction()
