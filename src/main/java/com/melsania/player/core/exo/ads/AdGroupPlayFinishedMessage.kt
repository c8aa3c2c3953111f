/*
 * Lazily builds a log line that reports a finished ad group and the index of the ad within it.
 */
package com.melsania.player.core.exo.ads

internal class AdGroupPlayFinishedMessage(
    private val adGroup: Int, private val adIndexInAdGroup: Int
): () -> String {
    override fun invoke(): String {
        return "AdGroup Finished: $adGroup, AdIndexInAdGroup: $adIndexInAdGroup"
    }
}
