/*
 * Function object that, when applied to a prefetch listener, calls its onPrefetchStarted with no
 * arguments, where PrefetchStartFirst calls onPrefetchProgress.
 */
package com.melsania.android.media.prefetcher

import com.melsania.media3.player.prefetch.PrefetchListener
import com.norbelor.media.internal.obf.prefetch.PrefetchItem

class PrefetchStartSecond(
    private val prefetchItem: PrefetchItem
) : (PrefetchListener) -> Unit {
    override fun invoke(prefetchListener: PrefetchListener) =
        prefetchListener.onPrefetchStarted() }
