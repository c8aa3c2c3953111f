/*
 * A singleton supplier of a fixed message about recording the ad resume position while the player
 * is released.
 */
package com.melsania.player.core.exo.ads

internal object SetPlayerReleasingMessage: () -> String {
    override fun invoke() = "Player being released, record Ad resume position"
}
