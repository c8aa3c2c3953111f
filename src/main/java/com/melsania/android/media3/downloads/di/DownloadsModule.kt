/*
 * Wires the download stack into Hilt's singleton graph. Two OkHttp clients are derived from one
 * base client: the downloads client gets 10 s timeouts and no cookie jar, and the queue client
 * gets its own in-memory cookie jar. Each client is wrapped in a data source factory that tags
 * every request as a download. The unqualified factory feeds a CacheDataSource over a
 * never-evicting SimpleCache, which the ConcurrentDownloader factory uses inside media3's
 * DownloadManager. DownloadTracker combines that manager with the Room database and the shared
 * listener sets, and an entry point exposes the main pieces to code that Hilt cannot inject.
 */
package com.melsania.android.media3.downloads.di

import android.content.Context
import androidx.annotation.OptIn
import androidx.room.Room
import com.melsania.android.media3.downloads.ConcurrentDownloader
import com.melsania.android.media3.downloads.DownloadConfig
import com.melsania.android.media3.downloads.DownloadNotificationHelper
import com.melsania.android.media3.downloads.DownloadTracker
import com.melsania.android.media3.downloads.DownloadsMigrationHelper
import com.melsania.android.media3.downloads.db.ContextMigrationFour
import com.melsania.android.media3.downloads.db.ContextMigrationOne
import com.melsania.android.media3.downloads.db.ContextMigrationThree
import com.melsania.android.media3.downloads.db.ContextMigrationTwo
import com.melsania.android.media3.downloads.db.DownloadStateDao
import com.melsania.android.media3.downloads.db.DownloadsAnalyticsDao
import com.melsania.android.media3.downloads.db.DownloadsDao
import com.melsania.android.media3.downloads.db.DownloadsOfflineWatchWidgetDao
import com.melsania.android.media3.downloads.listener.DownloadListener
import com.melsania.android.media3.downloads.listener.DownloadPidMigrationListener
import com.melsania.media3.player.okhttp.OkHttpDataSourceFactory
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.DatabaseProvider
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.offline.DefaultDownloadIndex
import androidx.media3.exoplayer.offline.DefaultDownloaderFactory
import androidx.media3.exoplayer.offline.DownloadManager
import com.norbelor.media.internal.obf.analytics.DownloadAnalytics
import com.norbelor.media.internal.obf.database.BaseMigration
import com.norbelor.media.internal.obf.database.DownloadsDatabase
import com.norbelor.media.internal.obf.database.Media3Migration6To7
import com.norbelor.media.internal.obf.database.Media3Migration7To8
import com.norbelor.media.internal.obf.database.Media3Migration8To9
import com.norbelor.media.internal.obf.database.Media3Migration9To10
import com.norbelor.media.internal.obf.database.Media3Migration10To11
import com.norbelor.media.internal.obf.database.Media3Migration11To12
import com.norbelor.media.internal.obf.error.DownloadErrorDelegate
import com.norbelor.media.internal.obf.logging.Logger
import com.norbelor.media.internal.obf.prefs.DownloadSharedPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.io.File
import java.net.CookieManager
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient

@UnstableApi
@Module
@InstallIn(SingletonComponent::class)
object DownloadsModule {

    /*This DownloadManager helps us to use the ExoDownloadManager*/
    @Provides
    @Singleton
    fun providesDownloadTracker(
        @ApplicationContext context: Context,
        dataSourceFactory: HttpDataSource.Factory,
        downloadDatabase: DownloadsDatabase,
        downloadManager: DownloadManager,
        notificationHelper: DownloadNotificationHelper?,
        downloadAnalytics: DownloadAnalytics,
        downloadErrorDelegate: DownloadErrorDelegate,
        downloadListeners: CopyOnWriteArraySet<DownloadListener>,
        downloadPidMigrationListeners: CopyOnWriteArraySet<DownloadPidMigrationListener>,
        downloadsSharedPreferences: DownloadSharedPreferences,
        downloadConfig: DownloadConfig,
    ): DownloadTracker =
        DownloadTracker(
            context = context,
            dataSourceFactory = dataSourceFactory,
            downloadDatabase = downloadDatabase,
            downloadManager = downloadManager,
            notificationHelper = notificationHelper,
            downloadAnalytics = downloadAnalytics,
            downloadErrorDelegate = downloadErrorDelegate,
            downloadListeners = downloadListeners,
            downloadPidMigrationListeners = downloadPidMigrationListeners,
            downloadSharedPreferences = downloadsSharedPreferences,
            downloadsConfig = downloadConfig,
        )

    /*This Download Manager is responsible for all the operation related to downloading*/
    @Provides
    @Singleton
    fun providesExoDownloadManager(
        @ApplicationContext context: Context,
        downloadConfig: DownloadConfig,
        cache: Cache,
        downloadsSharedPreferences: DownloadSharedPreferences,
        downloadsDatabase: DownloadsDatabase,
        databaseProvider: DatabaseProvider,
        dataSourceFactory: HttpDataSource.Factory,
        @Named("downloads_directory_MEDIA3") downloadsDirectory: File,
        downloadListeners: CopyOnWriteArraySet<DownloadListener>,
    ) = DownloadManager(
        context,
        DefaultDownloadIndex(databaseProvider),
        DefaultDownloaderFactory(
            CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(dataSourceFactory),
            ConcurrentDownloader.Factory()
                .setConcurrentDownloads(
                    concurrentDownloads = downloadConfig.maxParallelDownloadLimit,
                    concurrentQueueDownloads = downloadConfig.maxParallelQueueDownloadLimit,
                )
                .setMaxSegmentsForNewDownloads(downloadConfig.initialSegmentsCount)
                .setPreLoadBitrates(downloadsSharedPreferences.retrievePrefetchBitrates().toIntArray())
                .setPreLoadLanguages(downloadsSharedPreferences.retrievePrefetchLanguages().toList()),
        ),
    ).apply {
        // Uses the same config value given to ConcurrentDownloader as concurrentDownloads, so the
        // manager and the downloader work to one parallel limit.
        maxParallelDownloads = downloadConfig.maxParallelDownloadLimit
    }

    /**
     * NoOpCacheEvictor never removes content, so downloaded segments stay until they are deleted
     * explicitly. The cache lives in downloadsDirectory/.downloads, and media3 allows only one
     * SimpleCache per folder, which is why this must stay a singleton.
     */
    @OptIn(UnstableApi::class)
    @Provides
    @Singleton
    fun providesDownloadCache(
        @Named("downloads_directory_MEDIA3") downloadsDirectory: File,
        databaseProvider: DatabaseProvider,
    ): Cache {
        return SimpleCache(
            File(
                downloadsDirectory,
                ".downloads",
            ),
            NoOpCacheEvictor(),
            databaseProvider,
        )
    }

    /**
     * Customized [OkHttpClient] is provided, a separate [OkHttpClient] is used for downloads
     */
    @Provides
    @Singleton
    fun providesDataSourceFactory(
        @Named(DOWNLOADS_OK_HTTP_CLIENT)
        httpClient: OkHttpClient,
        @Named("downloads_directory_MEDIA3")
        requestHeaderMap: Map<String, String>,
    ): HttpDataSource.Factory = newDataSourceFactory(
        httpClient = httpClient,
        requestHeaderMap = requestHeaderMap,
    )

    /**
     * Same headers as the unqualified factory, but built on the queue client, which carries a
     * cookie jar and no timeouts of its own.
     */
    @Named(DOWNLOADS_QUEUE)
    @Singleton
    @Provides
    fun providesHelperDataSourceFactory(
        @Named(DOWNLOADS_QUEUE_OK_HTTP_CLIENT) httpClient: OkHttpClient,
        @Named("downloads_directory_MEDIA3") requestHeaderMap: Map<String, String>,
    ): HttpDataSource.Factory = newDataSourceFactory(
        httpClient = httpClient,
        requestHeaderMap = requestHeaderMap,
    )

    /**
     * newBuilder keeps the base client's settings, and in OkHttp the copy shares its connection
     * pool and dispatcher; only the three timeouts below are changed.
     */
    @Named(DOWNLOADS_OK_HTTP_CLIENT)
    @Singleton
    @Provides
    fun providesDownloadsOkHttpClient(
        @Named("downloads_directory_MEDIA3") okHttpClient: OkHttpClient,
        downloadConfig: DownloadConfig,
    ): OkHttpClient {
        return createNewOkHttpClient(okHttpClient, shouldAddCookieJar = false).newBuilder().apply {
            // Each timeout is 10000 ms, which is 10 s, and it replaces whatever value the base
            // client had.
            readTimeout(10000L, TimeUnit.MILLISECONDS)
            connectTimeout(10000L, TimeUnit.MILLISECONDS)
            writeTimeout(10000L, TimeUnit.MILLISECONDS)
        }.build()
    }

    /**
     * Unlike the downloads client, this one keeps the base client's timeouts and adds a fresh
     * cookie jar.
     */
    @Named(DOWNLOADS_QUEUE_OK_HTTP_CLIENT)
    @Singleton
    @Provides
    fun providesDownloadsQueueOkHttpClient(
        @Named("downloads_directory_MEDIA3") okHttpClient: OkHttpClient,
        @Named(DOWNLOADS_OK_HTTP_CLIENT)
        httpClient: OkHttpClient,
        downloadConfig: DownloadConfig,
    ): OkHttpClient {
        return createNewOkHttpClient(okHttpClient, shouldAddCookieJar = true)
    }

    /**
     * Copies the base client through newBuilder and adds a cookie jar only when asked; the default
     * is true.
     */
    private fun createNewOkHttpClient(
        client: OkHttpClient,
        shouldAddCookieJar: Boolean = true,
    ): OkHttpClient =
        client.newBuilder().apply {
            if (shouldAddCookieJar) {
                // A new CookieManager per call means cookies live only in memory and are never
                // shared with other clients. Because the queue client is a singleton, its cookies
                // last for the process lifetime.
                cookieJar(JavaNetCookieJar(CookieManager()))
            }
        }.build()

    private fun logOkHttpMessage(message: String) {
        Logger.log("OKHttpDownloads", message)
    }

    /**
     * Requests from every data source this factory creates carry the default properties set below,
     * in addition to any properties added per request.
     */
    private fun newDataSourceFactory(httpClient: OkHttpClient, requestHeaderMap: Map<String, String>): HttpDataSource.Factory {
        return OkHttpDataSourceFactory(
            call = null,
            okHttpClient = httpClient,
        ).apply {
            // Passes a fresh copy of the headers, so the caller's map is never changed.
            setDefaultRequestProperties(getHeaders(requestHeaderMap))
        }
    }

    @Provides
    fun providesDownloadPidMigrationListeners(): CopyOnWriteArraySet<DownloadPidMigrationListener> {
        return CopyOnWriteArraySet<DownloadPidMigrationListener>()
    }

    @Provides
    @Singleton
    fun providesDownloadsDatabase(
        @ApplicationContext context: Context,
        downloadsMigrationHelper: DownloadsMigrationHelper,
    ): DownloadsDatabase {
        // The database file is named "downloads_db". Room chains the added migrations by their
        // start and end versions rather than by the order in which they are added. If no path
        // reaches the current version, opening the database fails with IllegalStateException on
        // first access.
        return Room.databaseBuilder(
            context,
            DownloadsDatabase::class.java,
            "downloads_db",
        )
            .apply {
                // Lets DAO calls run on the main thread without Room throwing
                // IllegalStateException.
                allowMainThreadQueries()
                addMigrations(BaseMigration())
                // These migrations receive the application context and the helper, so they can do
                // work beyond SQL during an upgrade.
                addMigrations(ContextMigrationOne(context, downloadsMigrationHelper))
                addMigrations(ContextMigrationTwo(context, downloadsMigrationHelper))
                addMigrations(Media3Migration6To7())
                addMigrations(Media3Migration7To8())
                addMigrations(Media3Migration8To9())
                addMigrations(Media3Migration9To10())
                addMigrations(Media3Migration10To11())
                addMigrations(Media3Migration11To12())
                addMigrations(Media3Migration11To12())
                addMigrations(ContextMigrationThree(context, downloadsMigrationHelper))
                addMigrations(ContextMigrationFour(context, downloadsMigrationHelper))
            }.build()
    }

    /**
     * Every DAO comes from the single database instance and is cached as a singleton, so all
     * callers share the same DAO object.
     */
    @Provides
    @Singleton
    fun providesDownloadsDao(
        downloadDatabase: DownloadsDatabase,
    ): DownloadsDao = downloadDatabase.downloadsDao()

    @Provides
    @Singleton
    fun providesDownloadStateDao(
        downloadDatabase: DownloadsDatabase,
    ): DownloadStateDao = downloadDatabase.downloadStateDao()

    @Provides
    @Singleton
    fun providesDownloadOfflineWidgetDao(
        downloadDatabase: DownloadsDatabase,
    ): DownloadsOfflineWatchWidgetDao = downloadDatabase.downloadsOfflineWatchWidgetDao()

    @Provides
    @Singleton
    fun providesDownloadAnalyticsDao(
        downloadDatabase: DownloadsDatabase,
    ): DownloadsAnalyticsDao = downloadDatabase.downloadsAnalyticsDao()

    /**
     * Returns HTTP headers to be attached for each call
     */
    private fun getHeaders(customHeaders: Map<String, String>): Map<String, String> {
        val headerMap = mutableMapOf<String, String>()
        headerMap.putAll(customHeaders)
        // The header is set after putAll, so it replaces a caller's value under the same key;
        // {"X-request-type":"stream"} becomes "download". Map keys are case-sensitive, though, so
        // a "x-request-type" key would stay alongside it.
        headerMap["X-request-type"] = "download"
        return headerMap
    }

    /**
     * As a singleton, this one set is shared by the tracker and the DownloadManager provider.
     * CopyOnWriteArraySet lets listeners be added or removed while it is being iterated, and it
     * ignores duplicate adds.
     */
    @Provides
    @Singleton
    fun providesDownloadListeners(): CopyOnWriteArraySet<DownloadListener> {
        return CopyOnWriteArraySet<DownloadListener>()
    }

    private const val DOWNLOADS_OK_HTTP_CLIENT = "downloads_media3_ok_http_client"
    const val DOWNLOADS_QUEUE = "downloads_media3_queue"
    const val DOWNLOADS_QUEUE_OK_HTTP_CLIENT = "downloads_media3_queue_ok_http_client"
    private const val DOWNLOAD_CONTENT_DIRECTORY = ".downloads_media3"

    /**
     * Entry point that exposes download dependencies
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface DownloadsComponentInterface {
        /**
         * Returns the unqualified factory built on the downloads client, not the queue factory.
         * Callers obtain this interface through Hilt's EntryPointAccessors with the application
         * context.
         */
        fun getDataSourceFactory(): HttpDataSource.Factory
        /**
         * This is the same SimpleCache singleton that the DownloadManager's CacheDataSource writes
         * into.
         */
        fun getCache(): Cache
        fun getDownloadTracker(): DownloadTracker
        fun getDownloadsDao(): DownloadsDao
        fun getOfflineWatchWidgetDao(): DownloadsOfflineWatchWidgetDao
        fun getDownloadsAnalyticsDao(): DownloadsAnalyticsDao
    }
}
