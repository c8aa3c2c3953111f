/*
 * Function object that calls onPrefetchStarted on the PrefetchListener passed to invoke.
 */
package com.melsania.android.media3.media.prefetcher

import com.melsania.media3.player.prefetch.PrefetchListener

internal class PrefetchAdAction(
    private val contentId: Int,
) :
    (PrefetchListener) -> Unit {
    override fun invoke(it: PrefetchListener) {
        it.onPrefetchStarted()
    }
}
