/*
 * Runs the app's ExoPlayer download service: it hands the injected DownloadManager to the base
 * class, keeps one foreground notification up, and pauses every current download when an error or
 * a timeout occurs. onCreate fetches the download tracker through a Hilt entry point.
 * onStartCommand starts the foreground notification before it delegates to the base class. The
 * base class then calls getForegroundNotification with the current downloads, which reads their
 * database rows and reloads the list in the background. The isNotificationShownAlready flag and
 * the IO coroutine scope are shared across these calls, and onDestroy resets the flag and cancels
 * the scope.
 */
package com.melsania.android.downloads

import android.annotation.SuppressLint
import android.app.Notification
import android.content.Intent
import com.melsania.android.downloads.db.DownloadItem
import com.melsania.android.downloads.db.DownloadsDao
import com.melsania.android.downloads.di.DownloadsModule
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.scheduler.PlatformScheduler
import com.google.android.exoplayer2.scheduler.Scheduler
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.norbelor.media.internal.obf.logging.Logger
import com.norbelor.media.internal.obf.model.DownloadAsset
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ExoDownloadServiceCore :
  Hilt_ExoDownloadServiceCore(FOREGROUND_NOTIFICATION_ID, 1000L) {

  /**
   * Background work runs here off the main thread; after onDestroy cancels it, later launches
   * never run.
   */
  private val coroutineScope = CoroutineScope(Dispatchers.IO)

  @Inject
  lateinit var downloadConfig: DownloadConfig
  @Inject
  lateinit var datasourceFactory: HttpDataSource.Factory // not used right now
  @Inject
  lateinit var exoDownloadManager: DownloadManager

  private lateinit var downloadTracker: DownloadTracker
  private lateinit var downloadsComponentInterface: DownloadsModule.DownloadsComponentInterface

  @Inject
  lateinit var downloadNotificationHelper: DownloadNotificationHelper

  private var lastDownloadAsset: DownloadAsset? = null

  /**
   * Makes startForeground run at most once per service lifetime until onDestroy clears it.
   */
  private var isNotificationShownAlready = false

  @Inject
  lateinit var downloadsDao: DownloadsDao

  public override fun getDownloadManager(): DownloadManager = exoDownloadManager

  override fun onCreate() {
    super.onCreate()
    // The tracker is not field-injected, so it is fetched after super.onCreate; using it before
    // onCreate throws.
    downloadsComponentInterface = EntryPoints.get(applicationContext, DownloadsModule.DownloadsComponentInterface::class.java)
    downloadTracker = downloadsComponentInterface.downloadTracker()
  }

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    Logger.log(TAG, "onStartCommand Intent:$intent startId:$startId")
    try {
      // Android expects startForeground soon after a foreground start, so it runs before anything
      // that can fail.
      showForegroundIfNotShownAlready()
      // fails if the config has not been injected
      downloadConfig
      super.onStartCommand(intent, flags, startId)
    } catch (e: IllegalStateException) {
      // On an IllegalStateException, every download is paused and only this start request is
      // stopped.
      logNonFatalError(e)
      stopSelf(startId)
      Logger.log(TAG, "Stopping service after non fatal error")
    }
    // The system does not recreate the service after killing it; the scheduler restarts it
    // instead.
    return START_NOT_STICKY
  }

  override fun onDestroy() {
    Logger.log(TAG, "onDestroy")
    // Makes sure startForeground was called even if no start command reached the service.
    showForegroundIfNotShownAlready()
    isNotificationShownAlready = false
    coroutineScope.cancel()
    super.onDestroy()
  }

  override fun onTimeout(startId: Int, fgsType: Int) {
    // Foreground service timed out, pause all downloads
    for (download in getDownloadManager().currentDownloads) {
      // Any non-zero stop reason holds a download in DownloadManager until it is set back to 0.
      getDownloadManager().setStopReason(download.request.id, 1)
    }

    super.onTimeout(startId, fgsType)
  }

  @SuppressLint("MissingPermission")
  public override fun getScheduler(): Scheduler? {
    try {
      // Job id 1 with the platform JobScheduler, which starts the service with the INIT action
      // once the requirements are met.
      val scheduler = PlatformScheduler(applicationContext, 1)
      scheduler.schedule(
        getDownloadManager().requirements,
        application.packageName,
        "com.google.android.exoplayer.downloadService.action.INIT"
      )
      return scheduler
    } catch (exception: java.lang.Exception) {
      Logger.logException(TAG, exception)
    }
    // With no scheduler, the base class cannot restart the service when the requirements become
    // met.
    return null
  }

  private fun showForegroundIfNotShownAlready() {
    if (!isNotificationShownAlready) {
      isNotificationShownAlready = true
      Logger.log(TAG, "showing dummy notification")
      // Placeholder foreground notification; the base class replaces it with
      // getForegroundNotification at each refresh.
      val notification = downloadNotificationHelper.failedNotification
      startForeground(FOREGROUND_NOTIFICATION_ID, notification)
    }
  }

  private fun getDownloadNotification(downloadAsset: DownloadAsset?): Notification {
    // Returns the same progress notification whatever asset is passed.
    return downloadNotificationHelper.progressNotification
  }

  /**
   * Prints the error, pauses all current downloads and notifies the download tracker
   * in the background.
   */
  fun logNonFatalError(exception: Exception) {
    exception.printStackTrace()
    for (download in getDownloadManager().currentDownloads) {
      getDownloadManager().setStopReason(download.request.id, 1)
    }
    // Runs on the IO scope so the caller is not blocked; it is skipped once the scope is
    // cancelled.
    coroutineScope.launch {
      downloadTracker.clearBill()
    }
  }

  /**
   * notMetRequirements is a bitmask of unmet download requirements, where 0 means all are met.
   */
  public override fun getForegroundNotification(downloads: List<Download>, notMetRequirements: Int): Notification {
    Logger.log(TAG, "getForegroundNotification -- start")
    showForegroundIfNotShownAlready()
    val downloadItems = mutableListOf<DownloadItem>()
    for (download in downloads) {
      val id=download.request.id
      Logger.log(
        TAG,
        "status $id -> ${download.state}, requirements $notMetRequirements"
      )
      // each read fails if the config has not been injected
      downloadConfig
      downloadConfig
      downloadConfig
      val percentDownloaded = download.percentDownloaded
      downloadsDao.getDownload(id)
    }
    // The reload runs in the background so building the notification never waits on the database.
    coroutineScope.launch {
      downloadsDao.loadDownloads()
    }

    // notMetRequirements 0 means every requirement is met and downloads are running; any other
    // value, such as 2, means downloads are waiting. Both show the progress notification.
    val notification = when (notMetRequirements) {
      0 -> getDownloadNotification(lastDownloadAsset)
      else -> getDownloadNotification(lastDownloadAsset)
    }

    Logger.log(TAG, "getForegroundNotification -- end")
    return notification ?: downloadNotificationHelper.failedNotification
  }

  companion object {
    const val TAG = "ExoDownloadService"
    /**
     * The same id goes to startForeground and to the base constructor, so both update one
     * notification.
     */
    const val FOREGROUND_NOTIFICATION_ID = 1
  }
}
