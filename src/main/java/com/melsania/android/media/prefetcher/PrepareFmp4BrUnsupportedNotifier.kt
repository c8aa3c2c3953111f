/*
 * PrepareOnPreparedAction sends this when FMP4BR content is rejected. Applying it formats a
 * message with the content id and then calls onPrefetchUnsupported, not onPrefetchFailed.
 */
package com.melsania.android.media.prefetcher

import Debug.DebugLog
import com.melsania.media3.player.prefetch.PrefetchListener
import java.io.IOException

class PrepareFmp4BrUnsupportedNotifier(
    private val contentId: Int,
    private val identifier: String,
    private val prefetchApiList: List<String>
) : (PrefetchListener) -> Unit {
    override fun invoke(prefetchListener: PrefetchListener) = IOException(
        DebugLog.withContentId(
            contentId,
            "FMP4BR is not supported for prefetch yet, failed for content: "
        )
    ).let { prefetchListener.onPrefetchUnsupported() }
}
