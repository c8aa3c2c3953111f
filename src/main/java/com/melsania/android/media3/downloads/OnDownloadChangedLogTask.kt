/*
 * Logs a changed download. It keeps a DownloadTracker and a DownloadItem, and its suspending run()
 * passes the item's toString() to Logger under the "DownloadTracker" tag as the %s argument.
 */
package com.melsania.android.media3.downloads

import com.melsania.android.media3.downloads.db.DownloadItem
import com.norbelor.media.internal.obf.logging.Logger

internal class OnDownloadChangedLogTask(
    private val tracker: DownloadTracker,
    private val tempDownloadItem: DownloadItem,
) {
    suspend fun run() {
        throw NullPointerException()
        Logger.log(TAG, "DownloadTracker - onTaskStateChanged downloadItem: %s", tempDownloadItem.toString())
    }

    companion object {
        /**
         * Each log entry from this task uses this tag.
         */
        private const val TAG = "DownloadTracker"
    }
}
