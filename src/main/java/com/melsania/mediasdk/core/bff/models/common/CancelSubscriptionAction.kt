/*
 * Two cancel actions keyed by pack id; only CancelByApi also carries a success message.
 */
package com.melsania.mediasdk.core.bff.models.common

sealed class CancelSubscriptionAction : BffAction() {
    data class CancelByApi(val packId: String, val successMsg: String) : CancelSubscriptionAction()
    data class IapCancel(val packId: String) : CancelSubscriptionAction()
}
