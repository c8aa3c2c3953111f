/*
 * Function object for a content download prepare error. Applying it formats a message with the
 * content id and then calls onPrefetchFailed. It matches PrefetchAdPrepareErrorNotifier except
 * that the content id comes first.
 */
package com.melsania.android.media.prefetcher

import Debug.DebugLog
import com.melsania.media3.player.prefetch.PrefetchListener
import java.io.IOException

class PrepareErrorNotifier(
    private val contentId: Int,
    private val identifier: String,
    private val prefetchApiList: List<String>,
    private val contextualIdentifier: String
) : (PrefetchListener) -> Unit {
    override fun invoke(prefetchListener: PrefetchListener) = IOException(
        DebugLog.withContentId(
            contentId,
            "Download Prepare Error, failed for content: "
        )
    ).let { prefetchListener.onPrefetchFailed() }
}
