/*
 * Deferred log text noting that the player ad break was null while loading ads for the given
 * group.
 */
package com.melsania.player.core.exo.ads

internal class LoadAdsPlayerAdBreakNullMessage(private val adGroupIndex: Int) : () -> String {
    override fun invoke(): String {
        return "loadAdsInAdGroup $adGroupIndex playerAdBreak is null"
    }
}
