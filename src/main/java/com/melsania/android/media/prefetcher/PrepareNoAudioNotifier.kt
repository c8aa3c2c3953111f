/*
 * Function object for a content prefetch that has no selected audio track. Each time it is applied
 * to a listener, it makes exactly one call, onPrefetchFailed, with no arguments. It mirrors
 * PrefetchAdNoAudioNotifier, but takes the content id first.
 */
package com.melsania.android.media.prefetcher

import com.melsania.media3.player.prefetch.PrefetchListener
import com.norbelor.media.internal.obf.tracks.InterestedAudioTrack
import java.io.IOException

class PrepareNoAudioNotifier(
    private val contentId: Int,
    private val identifier: String,
    private val prefetchApiList: List<String>,
    private val interestedAudioTrack: InterestedAudioTrack,
    private val contextualIdentifier: String

) : (PrefetchListener) -> Unit {
    override fun invoke(prefetchListener: PrefetchListener) {
        IOException(
            "No Tracks selected : for Audio"
        ).let {
            prefetchListener.onPrefetchFailed()
        }
    }
}
