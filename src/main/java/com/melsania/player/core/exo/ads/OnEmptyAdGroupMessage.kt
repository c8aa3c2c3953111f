/*
 * Deferred log text that reports an empty ad group by its index.
 */
package com.melsania.player.core.exo.ads

internal class OnEmptyAdGroupMessage(private val adGroup: Int): () -> String {
    override fun invoke(): String {
        return "onEmptyAdGroup adGroup: $adGroup"
    }
}
