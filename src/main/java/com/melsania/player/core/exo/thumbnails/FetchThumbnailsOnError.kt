/*
 * Error callback for a thumbnail fetch. It logs the throwable's full stack trace under the
 * fetcher's tag, then reports ErrorCodes.FAILED_API to each of the fetcher's listeners, whatever
 * the type of the error.
 */
package com.melsania.player.core.exo.thumbnails

import com.norbelor.media.internal.obf.errors.ErrorCodes
import com.norbelor.media.internal.obf.fetcher.ThumbnailFetcher
import com.norbelor.media.internal.obf.logging.Logger

internal class FetchThumbnailsOnError(private val fetcher: ThumbnailFetcher) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.error(fetcher.TAG, "Fetch Thumbnail Failed: ${error.stackTraceToString()}")
        fetcher.listeners.forEach { listener ->
            listener.onError(
                ErrorCodes.FAILED_API
            )
        }
    }
}
