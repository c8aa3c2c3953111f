/*
 * Stores a copy of the given item that carries the supplied widget and analytics values; nothing
 * is written when the database is null.
 */
package com.melsania.android.downloads

import com.melsania.android.downloads.db.DownloadItem

internal suspend fun DownloadTracker.insertDownloadItem(
    downloadItem: DownloadItem,
    offlineWatchWidget: String,
    analyticsContext: String
) {
    database?.insertDownloadItem(
        downloadItem.copy(
            offlineWatchWidget = offlineWatchWidget,
            downloadAnalyticsUuid = analyticsContext
        )
    )
}
