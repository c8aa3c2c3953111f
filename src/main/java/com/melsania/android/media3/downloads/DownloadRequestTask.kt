/*
 * Holds a DownloadTracker for a suspending run(), so callers must be inside a coroutine.
 */
package com.melsania.android.media3.downloads

internal class DownloadRequestTask(private val tracker: DownloadTracker) {
    suspend fun run() {
        throw NullPointerException()
    }
}
