package cyvodor.mobile.`in`.view.mydownload

import android.database.sqlite.SQLiteDatabase
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cyvodor.mobile.`in`.PlayBoxApp_HiltComponents
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.offline.DemoDownloadService
import cyvodor.mobile.`in`.offline.DemoUtil
import cyvodor.mobile.`in`.offline.data.db.entities.DownloadEntity
import cyvodor.mobile.`in`.service.PlaybackService
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.ACTIVE
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.await
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.awaitValue
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.bindPodcastService
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.find
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.home
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.hostOf
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.navController
import cyvodor.mobile.`in`.view.livetv.FullScreenPlayer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.Backend

/** The downloads screen: the titles the app's database holds, and playing one from it. */
@RunWith(RobolectricTestRunner::class)
class DownloadsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var podcastService: ServiceController<PlaybackService>

    @Before
    fun start() {
        Backend.start()
        SharedPreferencesHelper(app).Logout()
        hostOf(app)
        podcastService = bindPodcastService()
    }

    @After
    fun stop() {
        podcastService.destroy()
    }

    @Test
    fun aDownloadedTitleIsListedAndPlaysFromItsStoredStream() {
        // What the download path stores for a download that is running.
        runBlocking {
            PlayBoxApp_HiltComponents.mainRepository(app).insertSong(DownloadEntity(
                "m6", "Old Harbour", "2019 | Drama", "A harbour town keeps its secrets.",
                "https://cdn.example/media/video.mp4", "", "", "", "4", "", null, null, null, null, null,
                "1001", "PlayBox Originals", "https://cdn.example/images/providers/1001.png", null,
                downloadState = 2))
        }
        val main = home(ACTIVE)
        val nav = navController(main)
        nav.navigate(R.id.downloadedVideo)
        val list = find<RecyclerView>(main, R.id.mydownloads_recycle)
        await { list.adapter?.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Old Harbour", row.findViewById<TextView>(R.id.contentTitle).text.toString())
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.contentStatus).visibility)

        row.performClick()
        val player = awaitValue { shadowOf(main).nextStartedActivity }
        assertEquals(FullScreenPlayer::class.java.name, player.component?.className)
        assertEquals("https://cdn.example/media/video.mp4", player.getStringExtra("url"))
        assertEquals("1001", player.getStringExtra("ottId"))
        assertEquals("4", player.getStringExtra("typeId"))
    }

    @Test
    fun aDownloadStoredAtTheDatabasesVersionStaysListed() {
        // A database the app left at its declared version 4, holding one download.
        val file = app.getDatabasePath("PlayboxTVDB").apply { parentFile?.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            it.execSQL("CREATE TABLE IF NOT EXISTS `download_data` (`contentId` TEXT NOT NULL, `contentTitle` TEXT, `contentSubTitle` TEXT, `contentOverview` TEXT, `playableUrl` TEXT, `licenceUrl` TEXT, `certificateUrl` TEXT, `token` TEXT, `typeId` TEXT, `adsUrl` TEXT, `mediaPoster` TEXT, `mediaThumbnail` TEXT, `mediaDetail` TEXT, `mediaPageOttLogo` TEXT, `mediaOttLogo` TEXT, `providerId` TEXT, `providerName` TEXT, `providerLogo` TEXT, `providerUrl` TEXT, `perDownload` REAL NOT NULL, `totalPlayTime` INTEGER NOT NULL, `downloadState` INTEGER NOT NULL, PRIMARY KEY(`contentId`))")
            it.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            it.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c4f78aa8d3e63467aa8c2aeb6b1df226')")
            it.execSQL("INSERT INTO download_data (contentId, contentTitle, playableUrl, perDownload, totalPlayTime, downloadState) VALUES (?, ?, ?, 100, 0, 3)",
                arrayOf("m6", "Old Harbour", "https://cdn.example/media/video.mp4"))
            it.version = 4
        }
        val main = home(ACTIVE)
        navController(main).navigate(R.id.downloadedVideo)
        val list = find<RecyclerView>(main, R.id.mydownloads_recycle)
        await { list.adapter?.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }
        assertEquals("Old Harbour", list.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<TextView>(R.id.contentTitle).text.toString())
    }

    @Test
    fun withoutDownloadsTheScreenSaysSo() {
        val main = home(ACTIVE)
        navController(main).navigate(R.id.downloadedVideo)
        await { find<View>(main, R.id.mydownloads_txt).visibility == View.VISIBLE }
        assertEquals(View.GONE, find<View>(main, R.id.mydownloads_recycle).visibility)
    }

    @Test
    fun theDownloadServiceFetchesATitleAndMarksItDownloaded() {
        val repository = PlayBoxApp_HiltComponents.mainRepository(app)
        val url = "https://cdn.example/media/video.mp4"
        runBlocking {
            repository.insertSong(DownloadEntity("m6", "Old Harbour", "", "", url, "", "", "", "4", "",
                null, null, null, null, null, "1001", "PlayBox Originals", "", null))
        }
        val add = DownloadService.buildAddDownloadIntent(app, DemoDownloadService::class.java,
            DownloadRequest.Builder("m6", Uri.parse(url)).build(), false)
        // The device's network is up and validated, as the download manager requires.
        val network = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) })
        val service = Robolectric.buildService(DemoDownloadService::class.java, add).create().startCommand(0, 1)
        await { runBlocking { repository.getDownloadedSongById("m6").first()?.downloadState } == 3 }
        service.destroy()
    }

    @Test
    fun eachChangeOfADownloadIsHandledOnceWhenTheServiceIsStartedAgain() {
        val url = "https://cdn.example/media/video.mp4"
        val add = { id: String -> DownloadService.buildAddDownloadIntent(app, DemoDownloadService::class.java,
            DownloadRequest.Builder(id, Uri.parse(url)).build(), false) }
        val service = Robolectric.buildService(DemoDownloadService::class.java, add("m6")).create().startCommand(0, 1)
        // The changes the shared download manager reports for the second title.
        val changes = mutableListOf<Int>()
        val counter = object : DownloadManager.Listener {
            override fun onDownloadChanged(manager: DownloadManager, download: Download, finalException: Exception?) {
                if (download.request.id == "m7") changes += download.state
            }
        }
        DemoUtil.downloadManager!!.addListener(counter)
        service.withIntent(add("m7")).startCommand(0, 2)
        await { changes.isNotEmpty() }
        assertEquals(changes.size, ShadowLog.getLogsForTag("downloadManager").count { it.msg.startsWith("downloadManager id:m7 ") })
        DemoUtil.downloadManager!!.removeListener(counter)
        service.destroy()
    }
}
