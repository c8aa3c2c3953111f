/*
 * Responds to a changed download by cancelling the download for the item's content id, passing
 * along the cache and HTTP data source factory it was given.
 */
package com.melsania.android.downloads

import com.melsania.android.downloads.db.DownloadItem
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache

internal suspend fun DownloadTracker.onDownloadChangedCacheUpdate(
    tempDownloadItem: DownloadItem,
    error: Exception?,
    cache: Cache,
    dataSourceFactory: HttpDataSource.Factory
) {
    cancelDownload(tempDownloadItem.contentId, cache, dataSourceFactory)
}
