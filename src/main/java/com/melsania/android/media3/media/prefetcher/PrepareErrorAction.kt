/*
 * Function object that calls onPrefetchFailed on the given PrefetchListener. Its constructor takes
 * the content id first, then the identifiers.
 */
package com.melsania.android.media3.media.prefetcher

import com.melsania.media3.player.prefetch.PrefetchListener
import java.io.IOException

internal class PrepareErrorAction(
    private val contentId: Int,
    private val identifier: String,
    private val prefetchApiList: List<String>,
    private val contextualIdentifier: String,
) : (PrefetchListener) -> Unit {
    override fun invoke(it: PrefetchListener) {
        // For contentId 7, this yields "Download Prepare Error, failed for content: 7".
        val ioException =
            IOException("Download Prepare Error, failed for content: $contentId")
        it.onPrefetchFailed()
    }
}
