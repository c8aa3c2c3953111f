/*
 * Error callback for a thumbnail fetch. It logs the full stack trace under the fetcher's tag and
 * reports FAILED_API through onSeekStarted to each of the fetcher's listeners.
 */
package com.melsania.media3.player.core.exo.thumbnails

import com.norbelor.media.internal.obf.fetch.FetchStatus
import com.norbelor.media.internal.obf.logging.Logger
import com.norbelor.media.internal.obf.thumbnail.ThumbnailFetcher

internal class ThumbnailFetcherFetchThumbnails3(
    private val fetcher: ThumbnailFetcher
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.logError(fetcher.tag, "Fetch Thumbnail Failed: ${error.stackTraceToString()}")
        fetcher.listeners.forEach { listener ->
            listener.onSeekStarted(FetchStatus.FAILED_API)
        }
    }
}
