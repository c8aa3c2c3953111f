/*
 * Deferred action that, when it is run, asks the loader to handle one ad group.
 */
package com.melsania.media3.player.core.exo.ads

import com.norbelor.media.internal.obf.adsloader.PlayerAdsLoaderImpl

internal class LoadAdsInAdGroupHandler(
    private val loader: PlayerAdsLoaderImpl,
    private val adGroupIndex: Int,
    private val skipIfBeforeContent: Boolean,
) : () -> Unit {
    override fun invoke() {
        // with(loader) makes the loader the receiver, so handleAdGroup resolves against it and
        // gets the stored index and skip flag unchanged.
        with(loader) {
            handleAdGroup(adGroupIndex, skipIfBeforeContent)
        }
    }
}
