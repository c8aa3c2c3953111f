/*
 * Function object for an ad download prepare error. Each time it is applied to a listener, it
 * formats a message with the content id through DebugLog.withContentId and then calls
 * onPrefetchFailed with no arguments.
 */
package com.melsania.android.media.prefetcher

import Debug.DebugLog
import com.melsania.media3.player.prefetch.PrefetchListener
import java.io.IOException

class PrefetchAdPrepareErrorNotifier(
    private val identifier: String,
    private val prefetchApiList: List<String>,
    private val contentId: Int,
    private val contextualIdentifier: String
) : (PrefetchListener) -> Unit {
    override fun invoke(prefetchListener: PrefetchListener) = IOException(
        DebugLog.withContentId(
            contentId,
            "Download Prepare Error, failed for content: "
        )
    ).let { prefetchListener.onPrefetchFailed() }
}
