/*
 * A deferred action that, when invoked, asks the controller to load the given ad group and passes
 * the skip-if-before-content flag through unchanged.
 */
package com.melsania.player.core.exo.ads

import com.norbelor.media.internal.obf.adsloader.AdPlaybackController

internal class LoadAdsInAdGroupAction(
    private val controller: AdPlaybackController,
    private val adGroupIndex: Int,
    private val skipIfBeforeContent: Boolean,
): () -> Unit {
    override fun invoke() {
        controller.loadAdGroup(adGroupIndex, skipIfBeforeContent)
    }
}
