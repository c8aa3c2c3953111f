/*
 * A singleton supplier that always returns the same fixed stop message.
 */
package com.melsania.player.core.exo.ads

internal object StopMessage: () -> String {
    override fun invoke() = "Stop"
}
