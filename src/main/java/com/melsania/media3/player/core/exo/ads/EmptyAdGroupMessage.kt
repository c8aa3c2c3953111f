/*
 * Builds log text, when invoked, for reaching an empty ad group.
 */
package com.melsania.media3.player.core.exo.ads

internal class EmptyAdGroupMessage(private val adGroup: Int) : () -> String {
    override fun invoke(): String = "onEmptyAdGroup adGroup: $adGroup"
}
