/*
 * Builds log text, when invoked, noting that one ad group is reset to be filled lazily.
 */
package com.melsania.media3.player.core.exo.ads

internal class ResetAdGroupLazilyMessage(private val adGroup: Int) : () -> String {
    override fun invoke(): String = "Reset adGroup to be filled lazily: $adGroup"
}
