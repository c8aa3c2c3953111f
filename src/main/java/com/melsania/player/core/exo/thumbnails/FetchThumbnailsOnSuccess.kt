/*
 * Success callback for a thumbnail fetch that branches on whether the sprite list is null. A
 * non-null list, even an empty one, is logged with its size, and every fetcher listener gets
 * onSeekEnded. A null list is logged as an error, and each listener gets onError with
 * ErrorCodes.EMPTY_ARRAY instead.
 */
package com.melsania.player.core.exo.thumbnails

import com.norbelor.media.internal.obf.errors.ErrorCodes
import com.norbelor.media.internal.obf.fetcher.ThumbnailFetcher
import com.norbelor.media.internal.obf.logging.Logger
import com.norbelor.media.internal.obf.sprites.ThumbnailSprite

internal class FetchThumbnailsOnSuccess(private val fetcher: ThumbnailFetcher) :
    (List<ThumbnailSprite?>?) -> Unit {
    override fun invoke(sprites: List<ThumbnailSprite?>?) {
        if (sprites != null) {
            val firstSprite = sprites.firstOrNull()
            Logger.info(fetcher.TAG, "fetchThumbnails %s", sprites.size)
            fetcher.listeners.forEach { listener -> listener.onSeekEnded() }
        } else {
            Logger.error(fetcher.TAG, "fetchThumbnails null array")
            fetcher.listeners.forEach { listener -> listener.onError(ErrorCodes.EMPTY_ARRAY) }
        }
    }
}
