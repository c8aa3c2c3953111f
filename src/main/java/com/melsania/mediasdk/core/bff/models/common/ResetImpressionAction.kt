/*
 * A BffAction that carries the content id whose impression is reset.
 */
package com.melsania.mediasdk.core.bff.models.common

data class ResetImpressionAction(
    val contentId: String,
) : BffAction()
