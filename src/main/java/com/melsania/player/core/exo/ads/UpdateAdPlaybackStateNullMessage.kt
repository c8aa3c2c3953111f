/*
 * A deferred supplier of a constant message reporting a null ad playback state update.
 */
package com.melsania.player.core.exo.ads

import com.norbelor.media.internal.obf.adsloader.AdPlaybackController

internal class UpdateAdPlaybackStateNullMessage(private val controller: AdPlaybackController?): () -> String {
    override fun invoke(): String {
        return "updateAdPlaybackState: null"
    }
}
