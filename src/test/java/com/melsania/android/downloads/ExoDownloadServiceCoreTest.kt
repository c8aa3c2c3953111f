package com.melsania.android.downloads

import android.app.Application
import android.app.Notification
import android.app.Service
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import com.google.gson.Gson
import com.melsania.android.downloads.di.DownloadsModule
import com.melsania.android.downloads.analytics.DownloadAnalytics_Factory
import com.melsania.android.downloads.error.DownloadErrorDelegate_Factory
import com.melsania.android.downloads.error.DownloadErrorResolver_Factory
import com.melsania.android.downloads.preference.DownloadSharedPreferences_Factory
import com.melsania.mediasdk.di.DownloadsModule as MediaSdkDownloadsModule
import com.norbelor.media.internal.obf.legacyprefs.LegacyDownloadSharedPreferences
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

/** The ExoPlayer 2 download service: requests sent to it end up in the download index. */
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
        val service = startDownloading(app, good)
        service.onStartCommand(
            DownloadService.buildAddDownloadIntent(app, ExoDownloadServiceCore::class.java, missing, false), 0, 2,
        )

        val index = app.component.downloadManager.downloadIndex
        whileDownloading {
            index.getDownload("good")?.isTerminalState != true || index.getDownload("missing")?.isTerminalState != true
        }

        val stored = index.getDownload("good")!!
        assertEquals(Download.STATE_COMPLETED, stored.state)
        assertEquals(MEDIA.size.toLong(), stored.bytesDownloaded)
        val cached = ByteArray(MEDIA.size)
        app.component.downloadCache().getCachedSpans(VIDEO).forEach { span ->
            span.file!!.readBytes().copyInto(cached, span.position.toInt())
        }
        assertArrayEquals(MEDIA, cached)
        val failed = index.getDownload("missing")!!
        assertEquals(Download.STATE_FAILED, failed.state)
        assertEquals(Download.FAILURE_REASON_UNKNOWN, failed.failureReason)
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
        private val mediaSdkModule = MediaSdkDownloadsModule()
        private val legacyPreferences = LegacyDownloadSharedPreferences(app)
        private val preferences = DownloadSharedPreferences_Factory.newInstance(app)
        private val config = mediaSdkModule.providesDownloadConfig(legacyPreferences)
        private val notificationHelper = mediaSdkModule.providesDownloadNotificationHelper(app, Gson(), legacyPreferences)
        private val directory = DownloadsModule.providesDownloadDirectory(app)
        private val databaseProvider = DownloadsModule.providesDatabaseProvider(app)
        private val dataSourceFactory = DownloadsModule.providesDataSourceFactory(
            DownloadsModule.providesDownloadsOkHttpClient(mediaSdkModule.providesDownloadsOKHttpClient(), config),
            mediaSdkModule.providesDownloadCustomHeaders(),
        )
        private val cache = DownloadsModule.providesDownloadCache(directory, databaseProvider)
        private val database = DownloadsModule.providesDownloadsDatabase(app, mediaSdkModule.providesDownloadMigrationHelper(Gson()))
        private val listeners = DownloadsModule.providesDownloadListeners()
        val downloadManager = DownloadsModule.providesExoDownloadManager(
            app, config, cache, preferences, database, databaseProvider, dataSourceFactory, directory, listeners,
        )
        private val tracker = DownloadsModule.providesDownloadTracker(
            app, dataSourceFactory, database, downloadManager, notificationHelper,
            DownloadAnalytics_Factory.newInstance(preferences),
            DownloadErrorDelegate_Factory.newInstance(
                listeners, DownloadErrorResolver_Factory.newInstance(), config, RetryEvaluator_Factory.newInstance(config), database,
            ),
            listeners, DownloadsModule.providesDownloadPidMigrationListeners(), preferences, config,
        )

        override fun downloadsDao() = DownloadsModule.providesDownloadsDao(database)
        override fun offlineWatchWidgetDao() = DownloadsModule.providesDownloadOfflineWidgetDao(database)
        override fun downloadCache() = cache
        override fun downloadTracker() = tracker
        override fun dataSourceFactory() = dataSourceFactory
        override fun analyticsDao() = DownloadsModule.providesDownloadAnalyticsDao(database)

        override fun serviceComponentBuilder(): ServiceComponentBuilder = object : ServiceComponentBuilder {
            private lateinit var service: Service

            override fun service(service: Service) = apply { this.service = service }

            override fun build(): ServiceComponent = object : ServiceComponent, GeneratedComponent, ExoDownloadServiceCore_GeneratedInjector {
                override fun inject(exoDownloadServiceCore: ExoDownloadServiceCore) {
                    ExoDownloadServiceCore_MembersInjector.create(
                        { downloadsDao() }, { notificationHelper }, { config }, { downloadManager }, { dataSourceFactory },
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
