/*
 * Function object that, when applied to a prefetch listener, calls onPrefetchStopped with no
 * arguments, the same call as StopPrefetchNotifier.
 */
package com.melsania.android.media.prefetcher

import com.melsania.media3.player.prefetch.PrefetchListener

class StopPrefetchRetryNotifier(
    private val contentId: Int
) : (PrefetchListener) -> Unit {
    override fun invoke(prefetchListener: PrefetchListener) = prefetchListener.onPrefetchStopped()

}
