/*
 * Runs Media3's download service with a Hilt-injected download manager, DAO, config and
 * notification helper. getForegroundNotification, onStartCommand and onDestroy first call
 * showForegroundIfNotShownAlready, which enters the foreground once per lifetime under a flag that
 * onDestroy clears. Unmet requirements give an error notification instead of a summary, and DAO
 * writes go to a private IO scope. Illegal-state failures and timeouts pause every current
 * download with stop reason 1. Failures also go to the DownloadTracker that onCreate fetches, so
 * onCreate must run before logNonFatalError.
 */
package com.melsania.android.media3.downloads

import android.annotation.SuppressLint
import android.app.Notification
import android.content.Intent

import com.melsania.android.media3.downloads.db.DownloadItem
import com.melsania.android.media3.downloads.db.DownloadsDao
import com.melsania.android.media3.downloads.di.DownloadsModule
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.scheduler.PlatformScheduler
import androidx.media3.exoplayer.scheduler.Scheduler
import com.norbelor.media.internal.obf.asset.DownloadAsset
import com.norbelor.media.internal.obf.logging.Logger

import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The two arguments go to the generated Hilt base; in Media3's DownloadService they are the
 * foreground notification id and its update interval in milliseconds.
 */
@AndroidEntryPoint
class ExoDownloadServiceCore : Hilt_ExoDownloadServiceCore(
    1,
    1_000,
) {
    @Inject
    lateinit var datasourceFactory: HttpDataSource.Factory

    @Inject
    lateinit var downloadsDao: DownloadsDao

    @Inject
    lateinit var exoDownloadManager: DownloadManager

    @Inject
    lateinit var downloadConfig: DownloadConfig

    @Inject
    lateinit var downloadNotificationHelper: DownloadNotificationHelper

    /**
     * Private IO scope for DAO writes and tracker calls; cancelling it in onDestroy drops any
     * still pending.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * Set before startForeground is attempted, so a throwing attempt is not retried until
     * onDestroy resets it.
     */
    private var isNotificationShownAlready = false

    private var lastDownloadAsset: DownloadAsset? = null

    /**
     * Both lateinit fields are assigned in onCreate; reading them earlier throws.
     */
    private lateinit var downloadsComponentInterface: DownloadsModule.DownloadsComponentInterface

    private lateinit var downloadTracker: DownloadTracker

    override fun getDownloadManager(): DownloadManager = exoDownloadManager

    /**
     * Builds a PlatformScheduler whose job id reuses FOREGROUND_NOTIFICATION_ID. It schedules it
     * at once with the manager's requirements and the INIT action for this package. Any failure is
     * logged and null is returned, leaving the base service with no scheduler.
     */
    @SuppressLint("MissingPermission")
    override fun getScheduler(): Scheduler? {
        try {
            return PlatformScheduler(
                applicationContext,
                FOREGROUND_NOTIFICATION_ID,
            ).also {
                it.schedule(
                    getDownloadManager().requirements,
                    application.packageName,
                    "androidx.media3.exoplayer.downloadService.action.INIT",
                )
            }
        } catch (exception: Exception) {
            Logger.error(
                TAG,
                exception,
            )

            return null
        }
    }

    private fun getDownloadNotification(downloadAsset: DownloadAsset): Notification =
        downloadNotificationHelper.buildNotification()

    override fun getForegroundNotification(
        downloads: MutableList<Download>,
        notMetRequirements: Int,
    ): Notification {
        Logger.debug(
            TAG,
            "getForegroundNotification -- start",
        )

        showForegroundIfNotShownAlready()

        val downloadItems = ArrayList<DownloadItem>()
        for (download in downloads) {
            val id = download.request.id
            Logger.debug(
                TAG,
                "status " + id + " -> " + download.state + ", requirements " + notMetRequirements,
            )
            // Per-download reads; their results are not used further.
            downloadConfig.maxRetryCount
            downloadConfig.maxFileSizeBytes
            downloadConfig.maxConcurrentDownloads
            download.percentDownloaded
            downloadsDao.getDownload(download.request.id)
        }

        // Launched on the IO scope, so the update may finish after this method returns.
        coroutineScope.launch {
            downloadsDao.updateDownloads(downloadItems)
        }

        // A zero bitmask means all requirements are met and gives the summary notification.
        // Nonzero falls through to the error notification.
        val notification =
            if (notMetRequirements == 0) {
                downloadNotificationHelper.buildSummaryNotification()
            } else {
                null
            }

        Logger.debug(
            TAG,
            "getForegroundNotification -- end",
        )

        // With notMetRequirements = 1 the branch above yields null, and the error notification is
        // returned instead.
        return notification
            ?: downloadNotificationHelper.buildErrorNotification()
    }

    private fun showForegroundIfNotShownAlready() {
        if (isNotificationShownAlready) return
        isNotificationShownAlready = true
        Logger.debug(
            TAG,
            "showing dummy notification",
        )
        // Android's ForegroundServiceStartNotAllowedException extends IllegalStateException, so a
        // refused foreground start lands here and pauses downloads instead of crashing.
        try {
            startForeground(
                FOREGROUND_NOTIFICATION_ID,
                downloadNotificationHelper.buildErrorNotification(),
            )
        } catch (exception: IllegalStateException) {
            logNonFatalError(exception)
        }
    }

    /** Stop all current downloads by pausing and setting a general stop reason. */
    fun logNonFatalError(exception: Exception) {
        exception.printStackTrace()

        // Pause current downloads
        for (download in
            getDownloadManager().currentDownloads) {
            // Stop reason 1 is nonzero, so the manager keeps each download stopped until its
            // reason is set back to 0.
            getDownloadManager().setStopReason(
                download.request.id,
                1,
            )
        }

        // The tracker is notified asynchronously and relies on onCreate having set
        // downloadTracker.
        coroutineScope.launch {
            downloadTracker.handleNonFatalError(exception)
        }
    }

    override fun onCreate() {
        super.onCreate()

        // The tracker comes from the application component through an entry point, after
        // super.onCreate has run.
        downloadsComponentInterface =
            EntryPoints.get(
                applicationContext,
                DownloadsModule.DownloadsComponentInterface::class.java,
            )
        downloadTracker = downloadsComponentInterface.getDownloadTracker()
    }

    override fun onDestroy() {
        Logger.debug(
            TAG,
            "onDestroy",
        )

        // Enters the foreground if nothing did yet, then clears the flag and cancels pending
        // coroutines before the base tears down.
        showForegroundIfNotShownAlready()
        isNotificationShownAlready = false
        coroutineScope.cancel()

        super.onDestroy()
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ): Int {
        Logger.debug(
            TAG,
            "onStartCommand Intent:" +
                intent +
                " startId:" +
                startId,
        )

        try {
            showForegroundIfNotShownAlready()

            with(downloadConfig) {
                super.onStartCommand(intent, flags, startId)
            }
        } catch (exception: IllegalStateException) {
            // Catches failures from the foreground start and from the base command handling;
            // downloads are paused and this startId is stopped.
            logNonFatalError(exception)
            stopSelf(startId)

            Logger.debug(
                TAG,
                "Stopping service after non fatal error",
            )
        }
        // The base's return value is dropped; every path returns START_NOT_STICKY, so the system
        // does not recreate the service after killing it.
        return START_NOT_STICKY
    }

    /**
     * Called by Android when a time-limited foreground service runs out of time. Downloads are
     * paused with the same stop reason as logNonFatalError, without notifying the tracker, before
     * the base handles the timeout.
     */
    override fun onTimeout(
        startId: Int,
        fgsType: Int,
    ) {
        // Pause current downloads
        for (download in
            getDownloadManager().currentDownloads) {
            getDownloadManager().setStopReason(
                download.request.id,
                1,
            )
        }

        super.onTimeout(
            startId,
            fgsType,
        )
    }

    companion object {
        const val TAG = "ExoDownloadService"

        /**
         * Used both as the startForeground id and as the PlatformScheduler job id.
         */
        const val FOREGROUND_NOTIFICATION_ID = 1
    }
}
