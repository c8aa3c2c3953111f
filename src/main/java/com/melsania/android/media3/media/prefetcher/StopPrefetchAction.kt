/*
 * Function object that calls onPrefetchStopped on the PrefetchListener it is applied to.
 */
package com.melsania.android.media3.media.prefetcher

import com.melsania.media3.player.prefetch.PrefetchListener

internal class StopPrefetchAction(
    private val contentId: Int,
) :
    (PrefetchListener) -> Unit {
    override fun invoke(it: PrefetchListener) {
        it.onPrefetchStopped()
    }
}
