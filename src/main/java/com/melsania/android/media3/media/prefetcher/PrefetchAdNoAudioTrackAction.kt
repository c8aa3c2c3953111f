/*
 * Function object that reports a failure to a PrefetchListener by calling onPrefetchFailed.
 * Because it implements (PrefetchListener) -> Unit, an instance can be passed wherever that
 * function type is accepted, and it is run as action(listener). interestedAudioTrack may be null.
 */
package com.melsania.android.media3.media.prefetcher

import com.melsania.media3.player.prefetch.PrefetchListener
import com.norbelor.media.internal.obf.track.AudioTrackSelection
import java.io.IOException

internal class PrefetchAdNoAudioTrackAction(
    private val identifier: String,
    private val prefetchApiList: List<String>,
    private val interestedAudioTrack: AudioTrackSelection?,
    private val contextualIdentifier: String,
) : (PrefetchListener) -> Unit {
    override fun invoke(it: PrefetchListener) {
        val ioException = IOException("No Tracks selected : for Audio")
        it.onPrefetchFailed()
    }
}
