/*
 * Builds log text, when invoked, carrying one ad group index for the skip-before-content-position
 * step.
 */
package com.melsania.media3.player.core.exo.ads

internal class SkipAdIndexBeforeContentPosMessage(private val adGroupIndex: Int) : () -> String {
    override fun invoke(): String = "skipAdIndexBeforeContentPos adGroupIndex $adGroupIndex"
}
