/*
 * Function object that calls onPrefetchFailed on the listener it is applied to. It keeps the
 * request's identifiers and content id.
 */
package com.melsania.android.media3.media.prefetcher

import com.melsania.media3.player.prefetch.PrefetchListener
import java.io.IOException

internal class PrefetchAdPrepareErrorAction(
    private val identifier: String,
    private val prefetchApiList: List<String>,
    private val contentId: Int,
    private val contextualIdentifier: String,
) : (PrefetchListener) -> Unit {
    override fun invoke(it: PrefetchListener) {
        // With contentId 42, the message reads "Download Prepare Error, failed for content: 42".
        val ioException = IOException("Download Prepare Error, failed for content: $contentId")
        it.onPrefetchFailed()
    }
}
