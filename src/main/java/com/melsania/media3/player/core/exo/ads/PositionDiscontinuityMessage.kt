/*
 * Message supplier for a position discontinuity; only the reason int is inserted, so 1 gives
 * "onPositionDiscontinuity reason: 1 isPlayingAd: null".
 */
package com.melsania.media3.player.core.exo.ads

import com.norbelor.media.internal.obf.adsloader.PlayerAdsLoaderImpl

internal class PositionDiscontinuityMessage(private val reason: Int, private val loader: PlayerAdsLoaderImpl) : () -> String {
    override fun invoke(): String =
        "onPositionDiscontinuity reason: $reason".plus(" isPlayingAd: null")
}
