package com.melsania.android.media3.media.prefetcher

import com.melsania.media3.player.prefetch.PrefetchListener
import com.norbelor.media.internal.obf.prefetch.PrefetchItem

/**
 * Second listener action created from a prefetch item; like StartPrefetchActionOne, its invoke
 * never returns normally.
 */
internal class StartPrefetchActionTwo(prefetchItem: PrefetchItem) : (PrefetchListener) -> Unit {
    override fun invoke(it: PrefetchListener) {
        // The prefetch item is not retained, so this always fails with a null reference.
        throw NullPointerException()
    }
}
