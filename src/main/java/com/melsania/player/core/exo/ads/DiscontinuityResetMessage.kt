/*
 * Deferred log text saying that the given ad group is reset so it can be filled lazily.
 */
package com.melsania.player.core.exo.ads

internal class DiscontinuityResetMessage(private val adGroup: Int) :() -> String {
    override fun invoke(): String {
        return "Reset adGroup to be filled lazily: $adGroup"
    }
}
