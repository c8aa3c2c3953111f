/*
 * Message supplier for a seek position in microseconds, appended as a raw number with no
 * formatting.
 */
package com.melsania.media3.player.core.exo.ads

internal class SkipAdsBeforeSeekMessage(private val seekPosInUs: Long) : () -> String {
    override fun invoke(): String =
        "Skip Ads before Player Pos : ".plus(seekPosInUs)
}
