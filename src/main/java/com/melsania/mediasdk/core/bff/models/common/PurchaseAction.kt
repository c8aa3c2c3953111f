/*
 * Models a purchase as one of two BffAction cases: an in-app purchase keyed by pack and promo
 * code, or a web view purchase opened at a payment URL.
 */
package com.melsania.mediasdk.core.bff.models.common

sealed class PurchaseAction : BffAction() {
    data class IAPPurchase(
        val packId: String,
        val promoCode: String,
        val paymentSuccessWidgetUrl: String,
        val replacePage: Boolean = false,
        val pageEventActions: Map<String, BffAction> = emptyMap()
    ) : PurchaseAction()

    /**
     * Unlike the in-app case, this one requires web view metadata.
     */
    data class WebViewPurchase(
        val paymentUrl: String,
        val paymentSuccessWidgetUrl: String,
        val packId: String,
        val isPaytmConsentGiven: Boolean = false,
        val replacePage: Boolean = false,
        val webViewMeta: BffWebViewMeta,
        val pageEventActions: Map<String, BffAction> = emptyMap()
    ) : PurchaseAction()
}
