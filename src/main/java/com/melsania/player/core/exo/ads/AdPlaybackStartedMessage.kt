/*
 * Deferred log text that names the ad group and ad index of an ad that started playing.
 */
package com.melsania.player.core.exo.ads

internal class AdPlaybackStartedMessage(private val adGroup: Int, private val adIndexInAdGroup: Int): () -> String {
    override fun invoke(): String {
        return "Ad started in AdGroup: $adGroup, AdIndexInAdGroup: $adIndexInAdGroup"
    }
}
