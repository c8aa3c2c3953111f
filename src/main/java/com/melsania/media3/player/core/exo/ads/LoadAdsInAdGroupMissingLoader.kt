/*
 * Function object of type () -> String holding an ad group index and a loader; invoking it throws
 * NullPointerException.
 */
package com.melsania.media3.player.core.exo.ads

import com.norbelor.media.internal.obf.adsloader.PlayerAdsLoaderImpl

internal class LoadAdsInAdGroupMissingLoader(private val adGroupIndex: Int, private val loader: PlayerAdsLoaderImpl) : () -> String {
    // Always throws; no message is built.
    override fun invoke(): String = throw NullPointerException()
}
