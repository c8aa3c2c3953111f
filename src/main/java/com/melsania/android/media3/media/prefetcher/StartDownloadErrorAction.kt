/*
 * Function object that calls onPrefetchFailed on a PrefetchListener. Unlike the prepare-error
 * actions, it receives its IOException from the caller instead of building one.
 */
package com.melsania.android.media3.media.prefetcher

import com.melsania.media3.player.prefetch.PrefetchListener
import java.io.IOException

internal class StartDownloadErrorAction(
    private val contentId: Int,
    private val identifier: String,
    private val prefetchApiList: List<String>,
    private val ioException: IOException,
    private val contextualIdentifier: String,
) : (PrefetchListener) -> Unit {
    override fun invoke(it: PrefetchListener) {
        it.onPrefetchFailed()
    }
}
