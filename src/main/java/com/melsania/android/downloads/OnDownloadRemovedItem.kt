/*
 * Cancels the download for the removed item's content id, but only while no logout is in progress.
 */
package com.melsania.android.downloads

import com.melsania.android.downloads.db.DownloadItem
import com.norbelor.media.internal.obf.task.DownloadTaskEntry

internal suspend fun DownloadTracker.onDownloadRemovedItem(item: DownloadTaskEntry, downloadItem: DownloadItem) {
    if (!isLoggingOut) {
        cancelDownload(contentId = downloadItem.contentId)
    }
}
