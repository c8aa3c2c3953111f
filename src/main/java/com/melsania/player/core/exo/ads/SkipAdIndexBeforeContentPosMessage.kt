/*
 * Deferred log text that tags the given ad group index with a fixed skip-before-content-position
 * label.
 */
package com.melsania.player.core.exo.ads

internal class SkipAdIndexBeforeContentPosMessage(private val adGroupIndex: Int): () -> String {
    override fun invoke(): String {
        return "skipAdIndexBeforeContentPos adGroupIndex $adGroupIndex"
    }
}
