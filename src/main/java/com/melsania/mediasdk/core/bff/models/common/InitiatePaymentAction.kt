/*
 * Action holding a payload string and a URL; useAsync is false when omitted.
 */
package com.melsania.mediasdk.core.bff.models.common

data class InitiatePaymentAction(
    val baseInitPayload: String,
    val url: String,
    val useAsync: Boolean = false,
) : BffAction()
