/*
 * Message supplier for an ad break start that is deferred because the ad is not filled yet.
 */
package com.melsania.media3.player.core.exo.ads

import androidx.media3.common.Player
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class UpdateAdStatePostponedMessage(private val newPlayingAdGroup: Int, private val player: Player) : () -> String {
    override fun invoke(): String =
        buildString {
            append("Ad not filled yet!")
            // The content position is read from the player only when the supplier is invoked and
            // is formatted as a Duration, so group 3 at 12500 ms gives "Ad not filled yet!
            // Postponing adBreakStart 3 12.5s".
            append(" Postponing adBreakStart $newPlayingAdGroup ".plus(player.contentPosition.toDuration(DurationUnit.MILLISECONDS).toString()))
        }
}
