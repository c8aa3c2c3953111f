/*
 * Deferred log text for a position discontinuity, printing the integer reason code given at
 * construction.
 */
package com.melsania.player.core.exo.ads

import com.norbelor.media.internal.obf.adsloader.AdPlaybackController

internal class OnPositionDiscontinuityMessage(
    private val reason: Int,
    private val controller: AdPlaybackController?,
): () -> String {
    override fun invoke(): String {
        return "onPositionDiscontinuity reason: $reason isPlayingAd: null"
    }
}
