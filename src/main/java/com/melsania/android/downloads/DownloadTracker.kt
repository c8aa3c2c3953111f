package com.melsania.android.downloads

import android.content.Context
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.melsania.android.downloads.listener.DownloadListener
import com.melsania.android.downloads.listener.DownloadPidMigrationListener
import com.norbelor.media.internal.obf.analytics.DownloadAnalytics
import com.norbelor.media.internal.obf.database.ExoDownloadsDatabase
import com.norbelor.media.internal.obf.error.DownloadErrorDelegate
import com.norbelor.media.internal.obf.logging.Logger
import com.norbelor.media.internal.obf.prefs.DownloadSharedPreferences
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The ExoPlayer 2 downloads' tracker (DownloadsModule's singleton), which ExoDownloadServiceCore
 * reaches through DownloadsModule.DownloadsComponentInterface.
 */
class DownloadTracker(
    val context: Context,
    val dataSourceFactory: HttpDataSource.Factory,
    val database: ExoDownloadsDatabase,
    val downloadManager: DownloadManager,
    val notificationHelper: DownloadNotificationHelper?,
    val analytics: DownloadAnalytics,
    val downloadErrorDelegate: DownloadErrorDelegate,
    val listeners: CopyOnWriteArraySet<DownloadListener>,
    val migrationListeners: CopyOnWriteArraySet<DownloadPidMigrationListener>,
    val downloadSharedPreferences: DownloadSharedPreferences,
    val config: DownloadConfig,
) {
    /**
     * The service has paused every current download (stop reason 1) after a non-fatal error; the
     * tracker logs it.
     */
    fun clearBill() {
        Logger.error(TAG, "Downloads paused after a non-fatal error")
    }

    companion object {
        private const val TAG = "DownloadTracker"
    }
}
