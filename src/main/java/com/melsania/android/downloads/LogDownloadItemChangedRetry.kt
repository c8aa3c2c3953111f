/*
 * Performs the same steps as logDownloadItemChanged for the retry path: persists the item, then
 * logs it with the same tag and message.
 */
package com.melsania.android.downloads

import com.melsania.android.downloads.db.DownloadItem
import com.norbelor.media.internal.obf.logging.Logger

internal suspend fun DownloadTracker.logDownloadItemChangedRetry(tempDownloadItem: DownloadItem) {
    database?.updateDownloadItem(tempDownloadItem)
    Logger.log(
        "DownloadTracker",
        "DownloadTracker - onTaskStateChanged downloadItem: %s",
        tempDownloadItem.toString()
    )
}
