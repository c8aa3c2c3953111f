/*
 * Deferred log text for one finished ad; for example, group 2 and index 0 give "Ad finished in
 * AdGroup: 2, AdIndexInAdGroup: 0".
 */
package com.melsania.player.core.exo.ads

internal class AdPlaybackFinishedMessage(private val adGroupIndex: Int, private val adIndexInAdGroup: Int): () -> String {
    override fun invoke(): String {
        return "Ad finished in AdGroup: $adGroupIndex, AdIndexInAdGroup: $adIndexInAdGroup"
    }
}
