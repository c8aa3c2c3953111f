/*
 * Function object that, when applied to a prefetch listener, makes one call: that listener's
 * onPrefetchProgress, with no arguments.
 */
package com.melsania.android.media.prefetcher

import com.melsania.media3.player.prefetch.PrefetchListener
import com.norbelor.media.internal.obf.prefetch.PrefetchItem

class PrefetchStartFirst(
    private val prefetchItem: PrefetchItem
) : (PrefetchListener) -> Unit {
    override fun invoke(prefetchListener: PrefetchListener) =
        prefetchListener.onPrefetchProgress()
}
