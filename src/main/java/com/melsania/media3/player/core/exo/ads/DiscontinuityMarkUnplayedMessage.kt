/*
 * Message supplier that logs the ad group index found for a position; for example, 3 gives
 * "markSkippedAdsAsUnPlayedIfNecessary adGroupIndexForPositionUs 3".
 */
package com.melsania.media3.player.core.exo.ads

internal class DiscontinuityMarkUnplayedMessage(private val adGroupIndexForPositionUs: Int) : () -> String {
    override fun invoke(): String =
        "markSkippedAdsAsUnPlayedIfNecessary adGroupIndexForPositionUs $adGroupIndexForPositionUs"
}
