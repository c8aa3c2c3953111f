/*
 * A BffAction that carries only whether the reminder is subscribed.
 */
package com.melsania.mediasdk.core.bff.models.common

data class RemindMeStateAction(
    val isSubscribed: Boolean,
) : BffAction()
