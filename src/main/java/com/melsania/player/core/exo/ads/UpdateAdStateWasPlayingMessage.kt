/*
 * Deferred log text describing the state before an ad state update, namely whether an ad was
 * playing and the previous ad group and ad index, formatted only when the supplier is invoked.
 */
package com.melsania.player.core.exo.ads

import com.norbelor.media.internal.obf.adsloader.AdPlaybackController

internal class UpdateAdStateWasPlayingMessage(
    private val wasPlayingAd: Boolean,
    private val oldPlayingAdIndexInAdGroup: Int,
    private val oldPlayingAdGroup: Int,
    private val controller: AdPlaybackController?
): () -> String {
    override fun invoke(): String {
        return "wasPlayingAd:${wasPlayingAd}, oldPlayingAdIndexInAdGroup:${oldPlayingAdIndexInAdGroup}, oldPlayingAdGroup:${oldPlayingAdGroup}, player position: null ms"
    }
}
