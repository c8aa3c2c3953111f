/*
 * Function object that calls onSegmentsConsumed on whatever PrefetchListener it is applied to.
 */
package com.melsania.android.media3.media.prefetcher

import com.melsania.media3.player.prefetch.PrefetchListener

internal class ConsumedSegmentsAction(private val consumedSegments: List<String>) :
    (PrefetchListener) -> Unit {
    override fun invoke(it: PrefetchListener) {
        it.onSegmentsConsumed()
    }
}
