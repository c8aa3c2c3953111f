/*
 * Holds a content position in microseconds, an optional playback controller and an ad group index,
 * in the deferred String supplier shape shared by these ad messages.
 */
package com.melsania.player.core.exo.ads

import com.norbelor.media.internal.obf.adsloader.AdPlaybackController

internal class DiscontinuityNullMessage(
    private val contentPositionInUs: Long,
    private val controller: AdPlaybackController?,
    private val adGroup: Int
): () -> String {
    // Evaluating this message always fails with a NullPointerException.
    override fun invoke(): String {
        throw NullPointerException()
    }
}
