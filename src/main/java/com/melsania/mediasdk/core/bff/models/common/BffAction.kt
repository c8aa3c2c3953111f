/*
 * Sealed root of all actions; each action holds mutable success and failure follow-up lists, empty
 * by default.
 */
package com.melsania.mediasdk.core.bff.models.common

sealed class BffAction(open var onSuccess: List<BffAction> = listOf(), open var onFailure: List<BffAction> = listOf()) {
}
