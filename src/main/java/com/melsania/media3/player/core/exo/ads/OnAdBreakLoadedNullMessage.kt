/*
 * Message supplier that returns fixed text for a null loaded ad break; the constructor argument is
 * not stored.
 */
package com.melsania.media3.player.core.exo.ads

import com.norbelor.media.internal.obf.admodel.AdBreakInfo

internal class OnAdBreakLoadedNullMessage(adBreakInfo: AdBreakInfo?) : () -> String {
    private lateinit var adBreakInfo: AdBreakInfo

    override fun invoke(): String = "onAdBreakLoaded null"
}
