/*
 * A Media3 download service that hands the framework a shared download manager, a platform
 * scheduler and an ongoing progress notification, and copies each download's state and percent
 * into MainRepository. The base DownloadService calls getDownloadManager while starting up, so
 * DemoUtil.downloadManager is set before onStartCommand reads it with a non-null assertion. Two
 * listeners watch that shared manager: the state listener registered in onStartCommand writes
 * state codes and percents, and TerminalStateNotificationHelper posts a notification for each
 * finished or failed download. Every repository write uses the URL-based variant when the request
 * id is longer than 50 characters, and the id-based variant otherwise.
 */
package cyvodor.mobile.`in`.offline

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.media3.common.util.NotificationUtil
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadNotificationHelper
import androidx.media3.exoplayer.scheduler.PlatformScheduler
import androidx.media3.exoplayer.scheduler.Scheduler
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.offline.data.repository.MainRepository
import cyvodor.mobile.`in`.utils.Logger

/**
 * UnstableApi opts in to Media3 classes marked unstable, and AndroidEntryPoint lets Hilt inject
 * mainRepository into this service.
 */
@UnstableApi
@AndroidEntryPoint
class DemoDownloadService :
    Hilt_DemoDownloadService() {

    @Inject
    lateinit var mainRepository: MainRepository

    /**
     * The lock on DemoUtil means concurrent callers see one initialized manager. Each call adds a
     * terminal-state listener and caps parallel downloads before returning the manager. The final
     * non-null assertion throws if DemoUtil left downloadManager null.
     */
    override fun getDownloadManager(): DownloadManager {
        val downloadManager: DownloadManager?
        synchronized(DemoUtil) {
            DemoUtil.initialize(this)
            downloadManager = DemoUtil.downloadManager
        }

        // The assertion throws a NullPointerException if DemoUtil has no helper, before any
        // listener is attached.
        val downloadNotificationHelper = DemoUtil.getNotificationHelper(this)!!

        downloadManager?.addListener(
            TerminalStateNotificationHelper(this, downloadNotificationHelper)
        )

        // With a cap of 3, a fourth queued request waits until one of the three running downloads
        // leaves the downloading state.
        downloadManager?.maxParallelDownloads = 3
        return downloadManager!!
    }

    /**
     * On API 21 and above, a PlatformScheduler with job id 1 lets queued downloads resume under
     * system scheduling. Returning null on older devices means no scheduler is used there.
     */
    override fun getScheduler(): Scheduler? {
        return if (Util.SDK_INT >= 21) PlatformScheduler(this, 1) else null
    }

    /**
     * The framework calls this to refresh the foreground notification. The repository sync it
     * starts runs in the background, and the notification itself is built from the downloads list
     * on the calling thread.
     */
    override fun getForegroundNotification(
        downloads: MutableList<Download>,
        notMigrationReason: Int
    ): Notification {
        // Each download's percent is formatted with two decimals, so 42.5 becomes "42.50".
        var percent = "0"

        // Because the writes run on the IO dispatcher, the notification is returned without
        // waiting for them to finish.
        CoroutineScope(Dispatchers.IO).launch {
            // postValue is used because this runs off the main thread; observers get the latest
            // list on the main thread.
            DemoUtil.downloadsLiveData.postValue(downloads)
            for (i in downloads.indices) {
                val download = downloads[i]
                percent = "%.2f".format(download.percentDownloaded)

                // Log the individual download percentage and video ID
                val videoId = download.request.id

                Logger.logWithTag("cyvodorLogsName", "getForegroundNotification Downloading percentDownloaded $percent videoId: $videoId ")

                // Update the download percentage in the database
                if(videoId.length>50){
                    // For example, a 60-character id updates by URL, while a 12-character id uses
                    // updateDownloadPercentage below.
                    mainRepository.updateDownloadPercentageByURL(videoId, download.percentDownloaded)
                }else{
                    mainRepository.updateDownloadPercentage(videoId, download.percentDownloaded)
                }


            }
        }
        val notificationHelper = DemoUtil.getNotificationHelper(this)

        var message: String = ""
        // With one download the text is its percent followed by its request data decoded as UTF-8,
        // such as "37.25% : " plus that text. With three downloads the plural resource is given
        // the count 3 for both quantity and argument.
        message = if (downloads.size == 1) {
            "%.2f".format(downloads[0].percentDownloaded) + "% : " + Util.fromUtf8Bytes(downloads[0].request.data)
        } else {
            resources.getQuantityString(R.plurals.n_song, downloads.size, downloads.size)
        }
        // A null contentIntent attaches no PendingIntent, so tapping the notification opens
        // nothing.
        return notificationHelper!!.buildProgressNotification(
            this, R.drawable.ic_logor,  /* contentIntent= */
            null,
            message,

            downloads,
            notMigrationReason
        )
    }

    /**
     * Posts a separate notification when a download reaches the completed or failed state. Any
     * other state returns before anything is built.
     */
    private class TerminalStateNotificationHelper(
        context: DemoDownloadService,
        private val notificationHelper: DownloadNotificationHelper
    ) :
        DownloadManager.Listener {
        private val appContext: Context = context.applicationContext
        /**
         * Each terminal notification takes a new id, starting at 2, so it does not replace an
         * earlier one posted by this helper.
         */
        private var nextNotificationId = 2
        override fun onDownloadChanged(
            downloadManager: DownloadManager,
            download: Download,
            finalException: Exception?
        ) {
            val notification: Notification
            notification = when (download.state) {
                Download.STATE_COMPLETED -> notificationHelper.buildDownloadCompletedNotification(
                    appContext,
                    R.drawable.baseline_error_outline_24,  /* contentIntent= */
                    null,
                    Util.fromUtf8Bytes(download.request.data)
                )
                Download.STATE_FAILED -> notificationHelper.buildDownloadFailedNotification(
                    appContext,
                    R.drawable.download_ic,  /* contentIntent= */
                    null,
                    Util.fromUtf8Bytes(download.request.data)
                )
                else -> return
            }
            // Post-increment gives the first terminal notification id 2 and the next id 3.
            NotificationUtil.setNotification(appContext, nextNotificationId++, notification)
        }
    }

    companion object {}
    /** Added to the shared manager on the first start command and removed in onDestroy. */
    private var stateListener: DownloadManager.Listener? = null
    /**
     * The listener is created only while stateListener is null, so later start commands on the
     * same instance skip it, and then the base class handles the intent.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Keep the stored download state and progress in sync with the download manager
        val downloadManager = DemoUtil.downloadManager!!
        // also stores the new listener in stateListener before it is passed to addListener, so
        // onDestroy can remove the same object.
        if (stateListener == null) downloadManager.addListener(object : DownloadManager.Listener {
            override fun onDownloadChanged(
                downloadManager: DownloadManager,
                download: Download,
                finalException: Exception?
            ) {
                // Handle download changes
               val videoId: String = download.request.id

                Logger.logWithTag("downloadManager","downloadManager id:${videoId} download percentDownloaded:${download.percentDownloaded}")
                CoroutineScope(Dispatchers.IO).launch {
                    // The state codes written are 3 for completed, 0 for failed and 2 for
                    // downloading. Each is written only when the stored record holds a different
                    // code; a null record compares as different, so the update is still attempted.
                    when (download.state) {
                        Download.STATE_COMPLETED -> {
                            // Handle download completion
                            mainRepository.getDownloadedSongById(videoId).collect{
                                if (it?.downloadState != 3){
                                    // Ids longer than 50 characters are stream URLs and update
                                    // by URL; all others are content ids. The same split applies
                                    // to every state and percent write here.
                                    if(videoId.length>50){
                                        mainRepository.updateDownloadStateByURL(videoId,3)
                                    }else{
                                        mainRepository.updateDownloadState(videoId,3)
                                    }
                                }
                            }
                            Log.d("Check Downloaded","Downloaded")
                        }

                        Download.STATE_FAILED -> {
                            // Handle download failure
                            mainRepository.getDownloadedSongById(videoId).collect{
                                if (it?.downloadState != 0){
                                    if(videoId.length>50){
                                        mainRepository.updateDownloadStateByURL(videoId,0)
                                    }else{
                                        mainRepository.updateDownloadState(videoId,0)
                                    }
                                }
                            }
                            Log.d("Check Downloaded","Failed")
                        }
                        Download.STATE_DOWNLOADING -> {
                            // Handle download in progress
                            mainRepository.getDownloadedSongById(videoId).collect{
                                // A record already at 2 skips the state write, but the percent
                                // below is still written on every downloading change.
                                if (it?.downloadState != 2){
                                    if(videoId.length>50){
                                        mainRepository.updateDownloadStateByURL(videoId,2)
                                    }else{
                                        mainRepository.updateDownloadState(videoId,2)
                                    }
                                }
                            }
                            Log.d("Check Downloaded","Downloading percentDownloaded ${download.percentDownloaded}")
                            Logger.logWithTag("cyvodorLogsName","Downloading percentDownloaded ${download.percentDownloaded} videoId: ${videoId} ")
                            // Update the download percentage in the database
                            if(videoId.length>50){
                                mainRepository.updateDownloadPercentageByURL(videoId, download.percentDownloaded)
                            }else{
                                mainRepository.updateDownloadPercentage(videoId, download.percentDownloaded)
                            }

                        }
                        else-> Log.d("Check Downloaded",download.state.toString())
                    }



                }
            }

            // Removal resets the stored record to state 2 with percent 0 instead of deleting it.
            override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
                // Handle download removal
                CoroutineScope(Dispatchers.IO).launch {
                    val videoId = download.request.id
                    Logger.logWithTag("downloadManager","downloadManager onDownloadRemoved")
                    if(videoId.length>50){
                        mainRepository.updateDownloadStateByURL(videoId,2)
                        mainRepository.updateDownloadPercentageByURL(videoId,0F)
                    }else{
                        mainRepository.updateDownloadState(videoId,2)
                        mainRepository.updateDownloadPercentage(videoId,0F)
                    }


                }
            }
        }.also { stateListener = it })

        return super.onStartCommand(intent, flags, startId)


    }

    /**
     * Removing the listener stops the shared manager from calling into this service after it is
     * destroyed. If onStartCommand never ran, stateListener is null and nothing is removed.
     */
    override fun onDestroy() {
        stateListener?.let { DemoUtil.downloadManager?.removeListener(it) }
        super.onDestroy()
    }
}
