package com.melsania.android.media3.media.prefetcher

import com.melsania.media3.player.prefetch.PrefetchListener
import com.norbelor.media.internal.obf.prefetch.PrefetchItem

/**
 * Listener action created from a prefetch item; its invoke never returns normally.
 */
internal class StartPrefetchActionOne(prefetchItem: PrefetchItem) : (PrefetchListener) -> Unit {
    override fun invoke(it: PrefetchListener) {
        // The prefetch item is not retained, so this always fails with a null reference.
        throw NullPointerException()
    }
}
