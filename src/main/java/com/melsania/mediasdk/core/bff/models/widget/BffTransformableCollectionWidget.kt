/*
 * Contract for collection widgets whose items can be replaced by transformed ones.
 * setTransformedItems returns a collection widget, and the transformer defaults to null.
 */
package com.melsania.mediasdk.core.bff.models.widget

import com.melsania.mediasdk.core.bff.models.feature.deranking.BffCollectionTransformer

interface BffTransformableCollectionWidget {

    fun setTransformedItems(items: List<BffTransformableWidget>): BffTransformableCollectionWidget

    val transformableItems: List<BffTransformableWidget>?

    val bffCollectionTransformer: BffCollectionTransformer? get() = null
}
