package com.melsania.player.core.exo.ads

import com.norbelor.media.internal.obf.adbreak.AdBreakInfo

/**
 * A null ad break is accepted; construction never throws, but invoking always does.
 */
internal class OnAdGroupEventPlaceholder(adBreak: AdBreakInfo?): () -> String {
    // Evaluating this message always fails with a NullPointerException.
    override fun invoke(): String {
        throw NullPointerException()
    }
}
