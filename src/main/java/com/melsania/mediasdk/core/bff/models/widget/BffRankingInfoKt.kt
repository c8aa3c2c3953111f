/*
 * Maps RankingInfo and its RankingBehaviour onto their BFF equivalents, copying the base score
 * unchanged.
 */
package com.melsania.mediasdk.core.bff.models.widget

import com.norbelor.media.internal.obf.ranking.RankingInfo
import com.norbelor.media.internal.obf.ranking.RankingBehaviour

fun RankingInfo.toBffRankingInfo(): BffRankingInfo {
    return BffRankingInfo(
        baseScore = baseScore,
        rankingBehaviour = rankingBehaviour.toBffRankingBehaviour()
    )
}

fun RankingBehaviour.toBffRankingBehaviour(): BffRankingBehaviour {
    // Only RANKABLE and FIXED map by name; every other value, including unrecognised ones, becomes
    // UNSPECIFIED.
    return when (this) {
        RankingBehaviour.RANKABLE -> BffRankingBehaviour.RANKABLE
        RankingBehaviour.FIXED -> BffRankingBehaviour.FIXED
        else -> BffRankingBehaviour.UNSPECIFIED
    }
}
