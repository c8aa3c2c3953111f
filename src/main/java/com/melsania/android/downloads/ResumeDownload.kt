/*
 * Resumes each download task found for the content id; finding none does nothing.
 */
package com.melsania.android.downloads

internal suspend fun DownloadTracker.resumeDownload(contentId: String) {
    getDownloadTasks(contentId).forEach {
        resumeDownloadTask(it)
    }
}
