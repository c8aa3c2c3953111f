/*
 * Deferred log text for a skipped ad break, giving its group index and its time in microseconds.
 */
package com.melsania.player.core.exo.ads

internal class SkippedAdBreakMessage(
    private val adGroupIndex: Int,
    private val adGroupTimeInUs: Long
): () -> String {
    override fun invoke(): String {
        return "Skipped Ad-Break :  $adGroupIndex" + " Time : $adGroupTimeInUs"
    }
}
