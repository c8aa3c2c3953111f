/*
 * Function object of type () -> String holding a group, an ad index and a loader; calling it
 * throws NullPointerException instead of returning any text.
 */
package com.melsania.media3.player.core.exo.ads

import com.norbelor.media.internal.obf.adsloader.PlayerAdsLoaderImpl

internal class AdGroupPlayStartedUnresolved(private val adGroup: Int, private val adIndexInAdGroup: Int, private val loader: PlayerAdsLoaderImpl) :
    () -> String {
    // Always throws; no message is built.
    override fun invoke(): String = throw NullPointerException()
}
