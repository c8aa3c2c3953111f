/*
 * Builds log text, when invoked, that marks one ad group as skipped.
 */
package com.melsania.media3.player.core.exo.ads

internal class AdGroupSkippedMessage(private val adGroup: Int) : () -> String {
    override fun invoke(): String = "Ad group $adGroup marked as skipped"
}
