/*
 * Pairs an integer base score with a ranking behaviour value.
 */
package com.melsania.mediasdk.core.bff.models.widget

data class BffRankingInfo(
    val baseScore: Int,
    val rankingBehaviour: BffRankingBehaviour
)
