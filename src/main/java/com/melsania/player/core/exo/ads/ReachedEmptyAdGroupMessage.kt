/*
 * A singleton supplier of a fixed message for reaching an empty ad group.
 */
package com.melsania.player.core.exo.ads

internal object ReachedEmptyAdGroupMessage: () -> String {
    override fun invoke() = "reached empty adGroup"
}
