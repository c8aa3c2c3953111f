/*
 * Builds log text, when invoked, for an ad group whose player ad break is null.
 */
package com.melsania.media3.player.core.exo.ads

internal class LoadAdsInAdGroupPlaybackNullMessage(private val adGroupIndex: Int) : () -> String {
    override fun invoke(): String = "loadAdsInAdGroup $adGroupIndex playerAdBreak is null"
}
