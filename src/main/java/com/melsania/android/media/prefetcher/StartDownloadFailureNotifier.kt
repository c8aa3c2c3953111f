/*
 * Function object for a failed download. Applying it to a listener calls onPrefetchFailed with no
 * arguments, the same call used for prepare errors and missing audio tracks.
 */
package com.melsania.android.media.prefetcher

import com.melsania.media3.player.prefetch.PrefetchListener
import java.io.IOException

class StartDownloadFailureNotifier(
    private val contentId: Int,
    private val identifier: String,
    private val prefetchApiList: List<String>,
    private val ioException: IOException,
    private val contextualIdentifier: String
) : (PrefetchListener) -> Unit {
    override fun invoke(prefetchListener: PrefetchListener) = prefetchListener.onPrefetchFailed()


}
