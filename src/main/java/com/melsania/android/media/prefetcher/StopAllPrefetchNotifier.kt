/*
 * Function object that calls onPrefetchStopped, with no arguments, on the listener it is applied
 * to; the other two stop notifiers do the same.
 */
package com.melsania.android.media.prefetcher

import com.melsania.media3.player.prefetch.PrefetchListener

class StopAllPrefetchNotifier(
    private val contentId: Int
) : (PrefetchListener) -> Unit {
    override fun invoke(prefetchListener: PrefetchListener) = prefetchListener.onPrefetchStopped()
}
