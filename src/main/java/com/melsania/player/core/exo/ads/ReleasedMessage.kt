/*
 * A singleton supplier that always returns the same fixed release message text.
 */
package com.melsania.player.core.exo.ads

internal object ReleasedMessage: () -> String {
    override fun invoke() = "released"
}
