package com.melsania.media3.player.prefetch

import com.melsania.media3.common.prefetch.PrefetchContent

/**
 * Provides methods to prefetch and cancel the prefetched content.
 */
interface MediaPrefetcher {
    /**
     * Returns the prefetch content details.
     */
    val prefetchContent: PrefetchContent
    /**
     * Scheduling fetch to download prefetched content.
     */
    fun prepare()
    /**
     * Cancelling prefetch requests that have been scheduled.
     */
    fun cancel()
}
