/*
 * Message supplier with constant text; the loader it holds is not read.
 */
package com.melsania.media3.player.core.exo.ads

import com.norbelor.media.internal.obf.adsloader.PlayerAdsLoaderImpl

internal class UpdateAdPlaybackStateNullMessage(private val loader: PlayerAdsLoaderImpl) : () -> String {
    override fun invoke(): String = "updateAdPlaybackState: null"
}
