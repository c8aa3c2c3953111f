/*
 * A singleton supplier of a fixed message marking the preroll as resolved.
 */
package com.melsania.player.core.exo.ads

internal object SetPrerollResolvedMessage: () -> String {
    override fun invoke() = "setPrerollResolved"
}
