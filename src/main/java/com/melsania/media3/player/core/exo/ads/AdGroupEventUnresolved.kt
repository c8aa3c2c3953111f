/*
 * Function object of type () -> String for an ad break; calling it throws NullPointerException,
 * and its lateinit field is never assigned here.
 */
package com.melsania.media3.player.core.exo.ads

import com.norbelor.media.internal.obf.admodel.AdBreakInfo

internal class AdGroupEventUnresolved(adBreak: AdBreakInfo?) : () -> String {
    private lateinit var adBreak: AdBreakInfo

    // Always throws; no message is built.
    override fun invoke(): String = throw NullPointerException()
}
