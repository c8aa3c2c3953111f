/*
 * Function object that calls onPrefetchUnsupported, not onPrefetchFailed, on the listener it is
 * applied to. It needs only the content id, identifier and API list.
 */
package com.melsania.android.media3.media.prefetcher

import com.melsania.media3.player.prefetch.PrefetchListener
import java.io.IOException

internal class PrepareFmp4BrUnsupportedAction(
    private val contentId: Int,
    private val identifier: String,
    private val prefetchApiList: List<String>,
) : (PrefetchListener) -> Unit {
    override fun invoke(it: PrefetchListener) {
        // For contentId 3, the text ends "failed for content: 3".
        val ioException =
            IOException("FMP4BR is not supported for prefetch yet, failed for content: $contentId")
        it.onPrefetchUnsupported()
    }
}
