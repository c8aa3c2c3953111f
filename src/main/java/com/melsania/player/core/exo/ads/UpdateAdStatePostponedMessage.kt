/*
 * Deferred log text for postponing an ad break start while the ad is not yet filled; the player's
 * content position is read at invocation and shown as a Duration, so 65000 ms prints as 1m 5s.
 */
package com.melsania.player.core.exo.ads

import com.google.android.exoplayer2.Player
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class UpdateAdStatePostponedMessage(private val newPlayingAdGroup: Int, private val player: Player): () -> String {
    override fun invoke(): String {
        return "Ad not filled yet! Postponing adBreakStart ${newPlayingAdGroup} ${player.contentPosition.toDuration(DurationUnit.MILLISECONDS)}"
    }
}
