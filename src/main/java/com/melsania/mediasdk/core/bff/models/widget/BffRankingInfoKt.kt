package com.melsania.mediasdk.core.bff.models.widget

import com.norbelor.media.internal.obf.ranking.RankingInfo
import com.norbelor.media.internal.obf.ranking.UpdateFloatQuery

/**
 * The behaviour mapping never fails, so this conversion always yields a value.
 */
fun RankingInfo.toBffRankingInfo(): BffRankingInfo {
    return BffRankingInfo(
        baseScore = baseScore,
        rankingBehaviour = rankingBehaviour.toBffRankingBehaviour()
    )
}

/**
 * Any other value, including unknown ones, maps to UNSPECIFIED instead of throwing.
 */
fun UpdateFloatQuery.toBffRankingBehaviour(): BffRankingBehaviour {
    return when (this) {
        UpdateFloatQuery.RANKABLE -> BffRankingBehaviour.RANKABLE
        UpdateFloatQuery.FIXED -> BffRankingBehaviour.FIXED
        else -> BffRankingBehaviour.UNSPECIFIED
    }
}
