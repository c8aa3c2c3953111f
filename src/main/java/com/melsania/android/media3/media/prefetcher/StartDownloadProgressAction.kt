/*
 * Function object that calls onPrefetchProgress on the given listener. It holds contentId and a
 * Float percentDownloaded.
 */
package com.melsania.android.media3.media.prefetcher

import com.melsania.media3.player.prefetch.PrefetchListener

internal class StartDownloadProgressAction(
    private val contentId: Int,
    private val percentDownloaded: Float,
) :
    (PrefetchListener) -> Unit {
    override fun invoke(it: PrefetchListener) {
        it.onPrefetchProgress()
    }
}
