/*
 * Message supplier for the ad state before an update: whether an ad was playing, then its old
 * index and group, appended in that order.
 */
package com.melsania.media3.player.core.exo.ads

import com.norbelor.media.internal.obf.adsloader.PlayerAdsLoaderImpl

internal class UpdateAdStateMessage(
    private val wasPlayingAd: Boolean,
    private val oldPlayingAdIndexInAdGroup: Int,
    private val oldPlayingAdGroup: Int,
    private val loader: PlayerAdsLoaderImpl,
) : () -> String {
    override fun invoke(): String =
        buildString {
            append("wasPlayingAd:$wasPlayingAd, ")
            append("oldPlayingAdIndexInAdGroup:$oldPlayingAdIndexInAdGroup, ")
            append("oldPlayingAdGroup:$oldPlayingAdGroup, ")
            append("player position: null ms")
        }
}
