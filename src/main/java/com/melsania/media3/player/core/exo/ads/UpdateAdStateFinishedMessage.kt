/*
 * Message supplier for a finished ad pod. Only the old ad index varies, so 3 gives "AdPod finished
 * in AdGroup: 0, AdIndexInAdGroup: 3".
 */
package com.melsania.media3.player.core.exo.ads

import com.norbelor.media.internal.obf.adsloader.PlayerAdsLoaderImpl

internal class UpdateAdStateFinishedMessage(private val loader: PlayerAdsLoaderImpl, private val oldPlayingAdIndexInAdGroup: Int) : () -> String {
    override fun invoke(): String =
        "AdPod finished in AdGroup: 0, AdIndexInAdGroup: $oldPlayingAdIndexInAdGroup"
}
