/*
 * Function object of type () -> String holding a content position in microseconds, a loader and an
 * ad group; calling it throws NullPointerException instead of returning text.
 */
package com.melsania.media3.player.core.exo.ads

import com.norbelor.media.internal.obf.adsloader.PlayerAdsLoaderImpl

internal class DiscontinuityAdGroupUnresolved(
    private val contentPositionInUs: Long,
    private val loader: PlayerAdsLoaderImpl,
    private val adGroup: Int,
) : () -> String {
    // Always throws; no message is built.
    override fun invoke(): String = throw NullPointerException()
}
