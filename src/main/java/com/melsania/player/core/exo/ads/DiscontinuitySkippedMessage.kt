/*
 * Deferred log text saying that the given ad group was marked as skipped.
 */
package com.melsania.player.core.exo.ads

internal class DiscontinuitySkippedMessage(private val adGroup: Int): () -> String {
    override fun invoke(): String {
        return "Ad group $adGroup marked as skipped"
    }
}
