/*
 * Holds the tracker and a target id. Its suspending run() receives a list of TrackedDownload
 * entries and loops over them.
 */
package com.melsania.android.media3.downloads

import com.norbelor.media.internal.obf.download.TrackedDownload

internal class PauseDownloadTask(private val tracker: DownloadTracker, private val id: String) {
    suspend fun run(items: List<TrackedDownload>) {
        throw NullPointerException()
        // With an empty items list, the loop body runs zero times.
        for (download in items) {
            throw NullPointerException()
        }
    }
}
