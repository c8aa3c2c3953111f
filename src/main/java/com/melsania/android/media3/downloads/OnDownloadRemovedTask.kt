/*
 * Carries the tracker, the removed TrackedDownload and its matching DownloadItem into a suspending
 * run(). That method reads the DownloadItem's profileId.
 */
package com.melsania.android.media3.downloads

import com.melsania.android.media3.downloads.db.DownloadItem
import com.norbelor.media.internal.obf.download.TrackedDownload

internal class OnDownloadRemovedTask(
    private val tracker: DownloadTracker,
    private val item: TrackedDownload,
    private val downloadItem: DownloadItem,
) {
    suspend fun run() {
        throw NullPointerException()
        val profileId = downloadItem.profileId
        throw NullPointerException()
    }
}
