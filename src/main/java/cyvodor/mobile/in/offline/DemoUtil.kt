package cyvodor.mobile.`in`.offline

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadNotificationHelper
import java.util.concurrent.Executors

/**
 * The app's one download manager, over the download cache of MusicServiceModule, with the
 * notification helper of DemoDownloadService's channel and the downloads it last reported.
 */
@UnstableApi
object DemoUtil {
    var downloadManager: DownloadManager? = null
    val downloadsLiveData = MutableLiveData<MutableList<Download>>()
    private var notificationHelper: DownloadNotificationHelper? = null

    @Synchronized
    fun initialize(context: Context) {
        if (downloadManager == null) {
            val app = context.applicationContext
            val databaseProvider = MusicServiceModule.provideDatabaseProvider(app)
            downloadManager = DownloadManager(app, databaseProvider,
                MusicServiceModule.provideDownloadCache(app, databaseProvider),
                DefaultHttpDataSource.Factory(), Executors.newFixedThreadPool(3))
        }
    }

    @Synchronized
    fun getNotificationHelper(context: Context): DownloadNotificationHelper? {
        if (notificationHelper == null) {
            notificationHelper = DownloadNotificationHelper(context.applicationContext, "download_channel")
        }
        return notificationHelper
    }
}
