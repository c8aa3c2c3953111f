/*
 * Registers one DownloadManager listener that forwards change and removal events to the tracker's
 * handlers. Events are forwarded only when no logout is in progress.
 */
package com.melsania.android.downloads

import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager

internal suspend fun DownloadTracker.listenToDownloads() {
    // The earlier listener is unregistered first, so calling this again does not stack a second
    // listener that would handle each event twice.
    listener?.let {
        downloadManager.removeListener(it)
    }
    listener = object : DownloadManager.Listener {
        override fun onDownloadChanged(
            downloadManager: DownloadManager,
            download: Download,
            error: Exception?
        ) {
            if (!isLoggingOut) {
                // The logout flag is read on each event, so events that arrive during logout are
                // dropped rather than deferred.
                this@listenToDownloads.onDownloadChanged(download, error, cache, dataSourceFactory)
            }
        }

        override fun onDownloadRemoved(
            downloadManager: DownloadManager,
            download: Download
        ) {
            if (!isLoggingOut) {
                this@listenToDownloads.onDownloadRemoved(download)
            }
        }
    }.also { listener ->
        downloadManager.addListener(listener)
    }
}
