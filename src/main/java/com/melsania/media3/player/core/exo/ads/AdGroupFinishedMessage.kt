/*
 * Message supplier for a finished ad group; for 2 and 0 it yields "AdGroup Finished: 2,
 * AdIndexInAdGroup: 0".
 */
package com.melsania.media3.player.core.exo.ads

internal class AdGroupFinishedMessage(private val adGroup: Int, private val adIndexInAdGroup: Int) : () -> String {
    override fun invoke(): String =
        "AdGroup Finished: $adGroup, AdIndexInAdGroup: $adIndexInAdGroup"
}
