package com.melsania.android.media3.downloads

import android.app.Application
import android.app.Notification
import android.app.Service
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService
import com.google.gson.Gson
import com.melsania.android.media3.downloads.di.DownloadsModule
import com.melsania.android.media3.downloads.preference.DownloadSharedPreferences_Factory
import com.melsania.media3.common.downloads.DownloadEventListenerLike
import com.melsania.mediasdk.di.DownloadsMedia3Module
import com.norbelor.media.internal.obf.downloads.Media3DownloadEngineAdapter
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.Backend

/** The media3 download service: requests sent to it end up in the download index. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExoDownloadServiceCoreTest.DownloadsApp::class)
class ExoDownloadServiceCoreTest {

    @Before
    fun backend() {
        Backend.start()
    }

    /** The base service keeps one download manager per service class for the process; each test's app makes its own. */
    @After
    fun forgetTheDownloadManager() {
        DownloadService.clearDownloadManagerHelpers()
    }

    @Test
    fun downloadsAreStoredCompletedOrFailed() {
        val app = RuntimeEnvironment.getApplication() as DownloadsApp
        val good = DownloadRequest.Builder("good", Uri.parse(VIDEO)).build()
        val missing = DownloadRequest.Builder("missing", Uri.parse("https://cdn.example/media/missing.mp4")).build()
        // The download engine hands each failed download's error to the global listener.
        val errors = mutableListOf<Exception>()
        Media3DownloadEngineAdapter(app, app.component.getDownloadTracker()).addDownloadEventListener(
            object : DownloadEventListenerLike {
                override fun onDownloadError(error: Exception) {
                    errors += error
                }
            },
        )
        val service = startDownloading(app, good)
        service.onStartCommand(
            DownloadService.buildAddDownloadIntent(app, ExoDownloadServiceCore::class.java, missing, false), 0, 2,
        )

        val index = app.component.downloadManager.downloadIndex
        // The listener hears of the failure on the main thread, after the index holds it.
        whileDownloading {
            index.getDownload("good")?.isTerminalState != true || index.getDownload("missing")?.isTerminalState != true ||
                errors.isEmpty()
        }
        shadowOf(Looper.getMainLooper()).idle()

        val stored = index.getDownload("good")!!
        assertEquals(Download.STATE_COMPLETED, stored.state)
        assertEquals(MEDIA.size.toLong(), stored.bytesDownloaded)
        val cached = ByteArray(MEDIA.size)
        app.component.getCache().getCachedSpans(VIDEO).forEach { span ->
            span.file!!.readBytes().copyInto(cached, span.position.toInt())
        }
        assertArrayEquals(MEDIA, cached)
        val failed = index.getDownload("missing")!!
        assertEquals(Download.STATE_FAILED, failed.state)
        assertEquals(Download.FAILURE_REASON_UNKNOWN, failed.failureReason)
        assertEquals(404, (errors.single() as HttpDataSource.InvalidResponseCodeException).responseCode)
    }

    @Test
    fun aRunningDownloadShowsTheProgressNotification() {
        val app = RuntimeEnvironment.getApplication() as DownloadsApp
        val good = DownloadRequest.Builder("good", Uri.parse(VIDEO)).build()
        val service = startDownloading(app, good)
        // The service enters the foreground at once; the running download's first update replaces
        // that notification.
        val first = shadowOf(service).lastForegroundNotification
        whileDownloading { shadowOf(service).lastForegroundNotification === first }

        // The progress notification is ongoing; the failed one is not.
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals(Notification.FLAG_ONGOING_EVENT, notification.flags and Notification.FLAG_ONGOING_EVENT)
    }

    /**
     * Puts the device online (the download manager waits for a validated network) and starts the
     * service with [request].
     */
    private fun startDownloading(app: DownloadsApp, request: DownloadRequest): ExoDownloadServiceCore {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        return Robolectric.buildService(
            ExoDownloadServiceCore::class.java,
            DownloadService.buildAddDownloadIntent(app, ExoDownloadServiceCore::class.java, request, false),
        ).create().startCommand(0, 1).get()
    }

    /** Runs the main looper, for at most a minute, while the downloads' own threads work and [busy] holds. */
    private fun whileDownloading(busy: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline && busy()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /** The application's singleton graph, joined as Hilt's generated component would join it. */
    class Component(app: Application) :
        GeneratedComponent,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        DownloadsModule.DownloadsComponentInterface {
        private val preferences = DownloadSharedPreferences_Factory.newInstance(app)
        private val media3Module = DownloadsMedia3Module()
        private val config = media3Module.providesDownloadConfig(preferences)
        private val notificationHelper = media3Module.providesDownloadNotificationHelper(app, Gson(), preferences)
        private val directory = File(app.filesDir, "downloads")
        private val databaseProvider = StandaloneDatabaseProvider(app)
        private val dataSourceFactory = DownloadsModule.providesDataSourceFactory(
            DownloadsModule.providesDownloadsOkHttpClient(media3Module.providesDownloadsOKHttpClient(), config),
            media3Module.providesDownloadCustomHeaders(),
        )
        private val cache = DownloadsModule.providesDownloadCache(directory, databaseProvider)
        private val database = DownloadsModule.providesDownloadsDatabase(app, media3Module.providesDownloadMigrationHelper(Gson()))
        private val listeners = DownloadsModule.providesDownloadListeners()
        val downloadManager = DownloadsModule.providesExoDownloadManager(
            app, config, cache, preferences, database, databaseProvider, dataSourceFactory, directory, listeners,
        )
        private val tracker = DownloadsModule.providesDownloadTracker(
            app, dataSourceFactory, database, downloadManager, notificationHelper,
            com.melsania.android.media3.downloads.analytics.DownloadAnalytics_Factory.newInstance(preferences),
            com.melsania.android.media3.downloads.error.DownloadErrorDelegate_Factory.newInstance(
                listeners,
                com.melsania.android.media3.downloads.error.DownloadErrorResolver_Factory.newInstance(),
                config,
                RetryEvaluator_Factory.newInstance(config),
                database,
            ),
            listeners, DownloadsModule.providesDownloadPidMigrationListeners(), preferences, config,
        )

        override fun getDataSourceFactory() = dataSourceFactory
        override fun getCache() = cache
        override fun getDownloadTracker() = tracker
        override fun getDownloadsDao() = DownloadsModule.providesDownloadsDao(database)
        override fun getOfflineWatchWidgetDao() = DownloadsModule.providesDownloadOfflineWidgetDao(database)
        override fun getDownloadsAnalyticsDao() = DownloadsModule.providesDownloadAnalyticsDao(database)

        override fun serviceComponentBuilder(): ServiceComponentBuilder = object : ServiceComponentBuilder {
            private lateinit var service: Service

            override fun service(service: Service) = apply { this.service = service }

            override fun build(): ServiceComponent = object : ServiceComponent, GeneratedComponent, ExoDownloadServiceCore_GeneratedInjector {
                override fun inject(exoDownloadServiceCore: ExoDownloadServiceCore) {
                    ExoDownloadServiceCore_MembersInjector.create(
                        { getDownloadsDao() }, { notificationHelper }, { config }, { downloadManager }, { dataSourceFactory },
                    ).injectMembers(exoDownloadServiceCore)
                }
            }
        }
    }

    class DownloadsApp : Application(), GeneratedComponentManager<Any> {
        val component by lazy { Component(this) }

        override fun generatedComponent(): Any = component
    }

    companion object {
        private const val VIDEO = "https://cdn.example/media/video.mp4"
        private val MEDIA = File(System.getProperty("standin.data"), "media/video.mp4").readBytes()
    }
}
