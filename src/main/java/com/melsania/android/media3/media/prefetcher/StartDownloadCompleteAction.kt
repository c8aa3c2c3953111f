/*
 * Function object that calls onPrefetchCompleted on the listener it is applied to. It keeps the
 * content id and the request identifiers.
 */
package com.melsania.android.media3.media.prefetcher

import com.melsania.media3.player.prefetch.PrefetchListener

internal class StartDownloadCompleteAction(
    private val contentId: Int,
    private val identifier: String,
    private val prefetchApiList: List<String>,
    private val contextualIdentifier: String,
) : (PrefetchListener) -> Unit {
    override fun invoke(it: PrefetchListener) {
        it.onPrefetchCompleted()
    }
}
