/*
 * Starts a thumbnail fetch on HSPlayer under the same condition as loadThumbnails, but with no
 * offline check. Any exception is logged and not rethrown.
 */
package com.melsania.player

import com.norbelor.media.internal.obf.logging.Logger

internal fun HSPlayer.startThumbnailFetch() {
    try {
        if (!enableThumbnails || configProvider.config().isThumbnailsEnabled) {
            fetchThumbnails()
        }
    } catch (e: Exception) {
        Logger.error("HSPlayer", "$logPrefix Error loading thumbnails: ${e.stackTraceToString()}")
    }
}
