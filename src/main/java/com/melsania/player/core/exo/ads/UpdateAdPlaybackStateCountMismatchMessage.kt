/*
 * Deferred log text for an ad group count mismatch, printing the adGroupCount of the ExoPlayer
 * AdPlaybackState as read when the message is invoked.
 */
package com.melsania.player.core.exo.ads

import com.google.android.exoplayer2.source.ads.AdPlaybackState

internal class UpdateAdPlaybackStateCountMismatchMessage(
    private val adPlaybackState: AdPlaybackState
): () -> String {
    override fun invoke(): String {
        return "updateAdPlaybackState: ad group count mismatch ${adPlaybackState.adGroupCount}"
    }
}
