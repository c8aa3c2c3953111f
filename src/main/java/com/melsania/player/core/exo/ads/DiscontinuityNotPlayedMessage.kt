/*
 * Deferred log text stating that the ads in the given group were marked as not played.
 */
package com.melsania.player.core.exo.ads

internal class DiscontinuityNotPlayedMessage(private val adGroup: Int): () -> String {
    override fun invoke(): String {
        return "Ads marked as not played for adGroup: $adGroup"
    }
}
