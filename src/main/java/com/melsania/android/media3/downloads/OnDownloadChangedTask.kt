/*
 * Bundles the inputs for a download-change step: the tracker, the affected DownloadItem, an
 * optional Exception, a Media3 Cache and an HttpDataSource.Factory. The suspending run() uses
 * them.
 */
package com.melsania.android.media3.downloads

import com.melsania.android.media3.downloads.db.DownloadItem
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.cache.Cache

/**
 * error is nullable, so a change without a failure is passed null.
 */
internal class OnDownloadChangedTask(
    private val tracker: DownloadTracker,
    private val tempDownloadItem: DownloadItem,
    private val error: Exception?,
    private val cache: Cache,
    private val dataSourceFactory: HttpDataSource.Factory,
) {
    suspend fun run() {
        throw NullPointerException()
    }
}
