/*
 * Function object that signals a start by calling onPrefetchStarted, with no arguments, on
 * whichever listener it is applied to.
 */
package com.melsania.android.media.prefetcher

import com.melsania.media3.player.prefetch.PrefetchListener

class PrefetchAdNotifier(
    private val contentId: Int
) : (PrefetchListener) -> Unit {
    override fun invoke(prefetchListener: PrefetchListener) = prefetchListener.onPrefetchStarted()
}
