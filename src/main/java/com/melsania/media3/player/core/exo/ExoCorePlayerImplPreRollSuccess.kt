/*
 * Pre-roll success callback that logs how many (String, Uri) pairs arrived and passes the whole
 * list, with the player's preRollUri, to applyPreRolls; the error path passes an empty list
 * instead.
 */
package com.melsania.media3.player.core.exo

import android.net.Uri

import com.norbelor.media.internal.obf.logging.Logger

internal class ExoCorePlayerImplPreRollSuccess(
    private val player: ExoCorePlayerImpl
) : Function1<List<Pair<String, Uri>>, Unit> {
    override fun invoke(preRollResponse: List<Pair<String, Uri>>) {
        Logger.debug("ExoCorePlayerImpl", "on Pre Roll success : ${preRollResponse.size}")
        with(player) {
            applyPreRolls(preRolls = preRollResponse, preRollUri)
        }
    }
}
