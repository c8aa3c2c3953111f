/*
 * A deferred supplier of a constant message about the ad playback state that carries an ad resume
 * position.
 */
package com.melsania.player.core.exo.ads

import com.norbelor.media.internal.obf.adsloader.AdPlaybackController

internal class SetPlayerResumePositionMessage(private val controller: AdPlaybackController?): () -> String {
    override fun invoke(): String {
        return "AdPlaybackState with Ad resume position: null"
    }
}
