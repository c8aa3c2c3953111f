/*
 * Function object that, when applied to a prefetch listener, calls that listener's
 * onSegmentsConsumed with no arguments.
 */
package com.melsania.android.media.prefetcher

import com.melsania.media3.player.prefetch.PrefetchListener

class ConsumedSegmentsNotifier(
    private val segments: List<String>
) : (PrefetchListener) -> Unit {
    override fun invoke(prefetchListener: PrefetchListener) = prefetchListener.onSegmentsConsumed()
}
