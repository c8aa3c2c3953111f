/*
 * Result callback for a thumbnail fetch. A non-null list, even an empty one, logs its size and
 * tells each of the fetcher's listeners that the seek finished. A null list logs an error and
 * reports onSeekStarted with EMPTY_ARRAY instead.
 */
package com.melsania.media3.player.core.exo.thumbnails

import com.norbelor.media.internal.obf.fetch.FetchStatus
import com.norbelor.media.internal.obf.logging.Logger
import com.norbelor.media.internal.obf.model.ThumbnailInfo
import com.norbelor.media.internal.obf.thumbnail.ThumbnailFetcher

internal class ThumbnailFetcherFetchThumbnails2(
    private val fetcher: ThumbnailFetcher
) : (List<ThumbnailInfo>?) -> Unit {
    override fun invoke(result: List<ThumbnailInfo>?) {
        if (result != null) {
            // Yields null when the list is empty.
            result.firstOrNull()
            // Reached for every non-null list, including an empty one.
            Logger.logFormatted(fetcher.tag, "fetchThumbnails %s", result.size)
            fetcher.listeners.forEach { listener ->
                listener.onSeekFinished()
            }
        } else {
            Logger.logError(fetcher.tag, "fetchThumbnails null array")
            fetcher.listeners.forEach { listener ->
                listener.onSeekStarted(FetchStatus.EMPTY_ARRAY)
            }
        }
    }
}
