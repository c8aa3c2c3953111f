package com.melsania.android.media3.downloads

import android.content.Context
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.offline.DownloadManager
import com.melsania.android.media3.downloads.listener.DownloadListener
import com.melsania.android.media3.downloads.listener.DownloadPidMigrationListener
import com.norbelor.media.internal.obf.analytics.DownloadAnalytics
import com.norbelor.media.internal.obf.database.DownloadsDatabase
import com.norbelor.media.internal.obf.error.DownloadErrorDelegate
import com.norbelor.media.internal.obf.logging.Logger
import com.norbelor.media.internal.obf.prefs.DownloadSharedPreferences
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The media3 downloads' tracker (DownloadsModule's singleton), which ExoDownloadServiceCore reaches
 * through DownloadsModule.DownloadsComponentInterface.
 */
class DownloadTracker(
    val context: Context,
    val dataSourceFactory: HttpDataSource.Factory,
    val downloadDatabase: DownloadsDatabase,
    val downloadManager: DownloadManager,
    val notificationHelper: DownloadNotificationHelper?,
    val downloadAnalytics: DownloadAnalytics,
    val downloadErrorDelegate: DownloadErrorDelegate,
    val downloadListeners: CopyOnWriteArraySet<DownloadListener>,
    val downloadPidMigrationListeners: CopyOnWriteArraySet<DownloadPidMigrationListener>,
    val downloadSharedPreferences: DownloadSharedPreferences,
    val downloadsConfig: DownloadConfig,
) {
    /**
     * The service has paused every current download (stop reason 1) after this error; the tracker
     * logs it.
     */
    fun handleNonFatalError(exception: Exception) {
        Logger.error(TAG, "Downloads paused after a non-fatal error", exception)
    }

    companion object {
        private const val TAG = "DownloadTracker"
    }
}
