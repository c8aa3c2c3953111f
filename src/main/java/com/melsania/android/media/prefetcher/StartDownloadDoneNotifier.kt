/*
 * Function object for a finished download. Applying it to a listener calls onPrefetchCompleted
 * with no arguments, and no other notifier here makes that call.
 */
package com.melsania.android.media.prefetcher

import com.melsania.media3.player.prefetch.PrefetchListener

class StartDownloadDoneNotifier(
    private val contentId: Int,
    private val identifier: String,
    private val prefetchApiList: List<String>,
    private val contextualIdentifier: String
) : (PrefetchListener) -> Unit {
    override fun invoke(prefetchListener: PrefetchListener) = prefetchListener.onPrefetchCompleted()


}
