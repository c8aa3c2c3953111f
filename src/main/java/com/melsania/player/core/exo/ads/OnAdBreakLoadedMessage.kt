/*
 * A deferred supplier of a constant message for the ad break loaded callback.
 */
package com.melsania.player.core.exo.ads

import com.norbelor.media.internal.obf.adbreak.AdBreakInfo

internal class OnAdBreakLoadedMessage(adBreakInfo: AdBreakInfo?): () -> String {
    override fun invoke(): String {
        return "onAdBreakLoaded null"
    }
}
