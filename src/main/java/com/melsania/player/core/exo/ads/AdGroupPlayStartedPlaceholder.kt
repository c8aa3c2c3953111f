/*
 * Holds an ad group, the ad's index within it and an optional playback controller, in the same
 * deferred String supplier shape as the other ad messages.
 */
package com.melsania.player.core.exo.ads

import com.norbelor.media.internal.obf.adsloader.AdPlaybackController

internal class AdGroupPlayStartedPlaceholder(
    private val adGroup: Int,
    private val adIndexInAdGroup: Int,
    private val controller: AdPlaybackController?,
): () -> String {
    // Evaluating this message always fails with a NullPointerException.
    override fun invoke(): String {
        throw NullPointerException()
    }
}
