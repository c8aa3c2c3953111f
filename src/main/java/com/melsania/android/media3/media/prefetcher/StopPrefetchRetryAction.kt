/*
 * Behaves the same as StopPrefetchAction: it calls onPrefetchStopped on the given listener.
 */
package com.melsania.android.media3.media.prefetcher

import com.melsania.media3.player.prefetch.PrefetchListener

internal class StopPrefetchRetryAction(
    private val contentId: Int,
) :
    (PrefetchListener) -> Unit {
    override fun invoke(it: PrefetchListener) {
        it.onPrefetchStopped()
    }
}
