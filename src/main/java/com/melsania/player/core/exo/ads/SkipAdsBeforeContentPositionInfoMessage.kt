/*
 * Deferred log text pairing an ad group index with its time in microseconds; for example, it gives
 * "AD Group Index : 1 Time : 5000000".
 */
package com.melsania.player.core.exo.ads

internal class SkipAdsBeforeContentPositionInfoMessage(
    private val adGroupIndex: Int,
    private val adGroupTimeInUs: Long
): () -> String {
    override fun invoke(): String {
        return "AD Group Index : $adGroupIndex" + " Time : $adGroupTimeInUs"
    }
}
