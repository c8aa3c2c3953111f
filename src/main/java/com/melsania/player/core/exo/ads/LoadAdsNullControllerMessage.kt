package com.melsania.player.core.exo.ads

import com.norbelor.media.internal.obf.adsloader.AdPlaybackController

/**
 * Creating this message always succeeds; only invoking it fails.
 */
internal class LoadAdsNullControllerMessage(
    private val adGroupIndex: Int,
    private val controller: AdPlaybackController,
) : () -> String {
    // Evaluating this message always fails with a NullPointerException.
    override fun invoke(): String {
        throw NullPointerException()
    }
}
