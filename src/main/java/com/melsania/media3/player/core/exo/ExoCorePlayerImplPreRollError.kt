/*
 * Pre-roll failure callback that logs the throwable and then calls applyPreRolls with an empty
 * list and the player's preRollUri, handling a failure like a response with no pre-rolls.
 */
package com.melsania.media3.player.core.exo

import com.norbelor.media.internal.obf.logging.Logger

import kotlin.collections.emptyList

internal class ExoCorePlayerImplPreRollError(private val player: ExoCorePlayerImpl) : Function1<Throwable, Unit> {
    override fun invoke(th: Throwable) {
        Logger.error("ExoCorePlayerImpl", "On pre roll Error : $th")
        with(player) {
            applyPreRolls(preRolls = emptyList(), preRollUri)
        }
    }
}
