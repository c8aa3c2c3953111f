/*
 * Deferred log text that reports the ad group index found for a playback position, formatted only
 * when invoked.
 */
package com.melsania.player.core.exo.ads

internal class DiscontinuityAdGroupIndexMessage(private val adGroupIndexForPositionUs: Int): () -> String {
    override fun invoke(): String {
        return "markSkippedAdsAsUnPlayedIfNecessary adGroupIndexForPositionUs ${adGroupIndexForPositionUs}"
    }
}
