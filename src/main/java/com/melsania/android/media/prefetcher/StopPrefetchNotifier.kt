/*
 * Function object that, when applied to a prefetch listener, calls its onPrefetchStopped with no
 * arguments, just as StopAllPrefetchNotifier does.
 */
package com.melsania.android.media.prefetcher

import com.melsania.media3.player.prefetch.PrefetchListener

class StopPrefetchNotifier(
    private val contentId: Int
) : (PrefetchListener) -> Unit {
    override fun invoke(prefetchListener: PrefetchListener) = prefetchListener.onPrefetchStopped()

}
