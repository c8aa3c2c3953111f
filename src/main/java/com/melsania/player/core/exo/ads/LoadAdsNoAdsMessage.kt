/*
 * Deferred log text for an ad group with no ads, printing its start time through Kotlin Duration's
 * toString, so 90 seconds shows as 1m 30s.
 */
package com.melsania.player.core.exo.ads

import kotlin.time.Duration

internal class LoadAdsNoAdsMessage(
    private val adGroupIndex: Int,
    private val adGroupStartTime: Duration,
): () -> String {
    override fun invoke(): String {
        return "No ads in AdGroup:${adGroupIndex} at position ${adGroupStartTime}"
    }
}
