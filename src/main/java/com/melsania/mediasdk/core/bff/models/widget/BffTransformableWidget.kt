/*
 * Contract for transformable items exposing an optional identifier and ranking info, which is null
 * by default.
 */
package com.melsania.mediasdk.core.bff.models.widget

interface BffTransformableWidget {

    val transformableWidgetIdentifier: String?
    val rankingInfo: BffRankingInfo?
        get() = null
}
