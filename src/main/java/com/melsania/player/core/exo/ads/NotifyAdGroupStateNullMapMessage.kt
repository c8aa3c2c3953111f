/*
 * A deferred supplier of a constant message reporting that the current ad break map is null.
 */
package com.melsania.player.core.exo.ads

import com.norbelor.media.internal.obf.adsloader.AdPlaybackController

internal class NotifyAdGroupStateNullMapMessage(private val controller: AdPlaybackController): () -> String {
    override fun invoke(): String {
        return "Ad Break curr Map : null"
    }
}
