/*
 * Function object that reports download progress by calling onPrefetchProgress, with no arguments,
 * on the listener it is applied to.
 */
package com.melsania.android.media.prefetcher

import com.melsania.media3.player.prefetch.PrefetchListener

class StartDownloadCompletedNotifier(
    private val contentId: Int,
    private val percentDownloaded: Float
) : (PrefetchListener) -> Unit {
    override fun invoke(prefetchListener: PrefetchListener) = prefetchListener.onPrefetchProgress()
}
