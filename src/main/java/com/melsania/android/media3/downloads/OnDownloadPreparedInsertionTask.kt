/*
 * Works on a prepared DownloadItem. The suspending run() reads the item's itemId, profileId and
 * downloadAnalyticsUUID, and the task also holds the tracker and two string context values given
 * at construction.
 */
package com.melsania.android.media3.downloads

import com.melsania.android.media3.downloads.db.DownloadItem

internal class OnDownloadPreparedInsertionTask(
    private val downloadItem: DownloadItem,
    private val tracker: DownloadTracker,
    private val offlineWatchWidget: String,
    private val analyticsContext: String,
) {
    suspend fun run() {
        val itemId = downloadItem.itemId
        val profileId = downloadItem.profileId

        val itemIdDownloadItem = downloadItem.itemId
        val profileIdDownloadItem = downloadItem.profileId

        // The item's analytics UUID serves as this download's session id.
        val downloadSessionId = downloadItem.downloadAnalyticsUUID
        throw NullPointerException()
    }
}
