/*
 * Message supplier for a finished ad; group 1 and index 2 yield "Ad finished in AdGroup: 1,
 * AdIndexInAdGroup: 2".
 */
package com.melsania.media3.player.core.exo.ads

internal class AdPlaybackFinishedMessage(private val adGroupIndex: Int, private val adIndexInAdGroup: Int) : () -> String {
    override fun invoke(): String = "Ad finished in AdGroup: $adGroupIndex, AdIndexInAdGroup: $adIndexInAdGroup"
}
