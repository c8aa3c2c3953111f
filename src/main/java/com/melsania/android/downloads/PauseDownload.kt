/*
 * Pauses each download task found for the given content id.
 */
package com.melsania.android.downloads

internal suspend fun DownloadTracker.pauseDownload(contentId: String) {
    getDownloadTasks(contentId).forEach {
        pauseDownloadTask(it)
    }
}
