/*
 * Lists the transformer service kinds, with UNSPECIFIED as the first constant at ordinal zero.
 */
package com.melsania.mediasdk.core.bff.models.feature.deranking

import javax.annotation.concurrent.Immutable

@Immutable
enum class BffTransformerServiceType {
    UNSPECIFIED,
    WATCHLIST,
    CW,
    IMPRESSION
}
