/*
 * Deferred log text that reports the seek position, in microseconds, before which ads are skipped.
 */
package com.melsania.player.core.exo.ads

internal class SkipAdsBeforeContentPositionMessage(private val seekPosInUs: Long) : () -> String {
    override fun invoke(): String {
        return "Skip Ads before Player Pos : $seekPosInUs"
    }
}
