/*
 * Deferred log text saying that the update for the ad group is postponed because an ad is playing.
 */
package com.melsania.player.core.exo.ads

internal class LoadAdsPostponedMessage(private val adGroupIndex: Int) : () -> String {
    override fun invoke(): String {
        return "loadAdsInAdGroup $adGroupIndex. Ad is playing postponing update"
    }
}
