package com.melsania.player.core.exo.ads

import com.norbelor.media.internal.obf.adbreak.AdBreakInfo

/**
 * Any ad break is accepted and construction never throws; only invoking does.
 */
internal class LoadAdsPlayerAdBreakPlaceholder(
    private val adGroupIndex: Int, playerAdBreak: AdBreakInfo
): () -> String {
    // Evaluating this message always fails with a NullPointerException.
    override fun invoke(): String {
        throw NullPointerException()
    }
}
