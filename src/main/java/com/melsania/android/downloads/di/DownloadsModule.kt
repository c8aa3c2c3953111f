/*
 * Hilt bindings for the offline download stack, all in the singleton scope except the migration
 * listener set. An injected OkHttpClient and header map feed two derived clients. Both are
 * requested under the "downloads_directory" qualifier and are kept apart from the File binding by
 * type. One client, with 10-second timeouts, backs the unqualified HttpDataSource.Factory. The
 * other, with an in-memory cookie jar, backs the DOWNLOADS_QUEUE factory. The unqualified factory,
 * the SimpleCache and the ExoDatabaseProvider go into the DownloadManager, which DownloadTracker
 * then receives along with the Room database and the shared listener set.
 */
package com.melsania.android.downloads.di

import android.content.Context
import androidx.room.Room
import com.melsania.android.downloads.DownloadConfig
import com.melsania.android.downloads.DownloadNotificationHelper
import com.melsania.android.downloads.DownloadTracker
import com.melsania.android.downloads.DownloadsMigrationHelper
import com.melsania.android.downloads.db.DownloadStateDao
import com.melsania.android.downloads.db.DownloadsAnalyticsDao
import com.melsania.android.downloads.db.DownloadsDao
import com.melsania.android.downloads.db.DownloadsOfflineWatchWidgetDao
import com.melsania.android.downloads.db.Migration13to14
import com.melsania.android.downloads.db.Migration14to15
import com.melsania.android.downloads.db.Migration2to10
import com.melsania.android.downloads.db.Migration2to6
import com.melsania.android.downloads.listener.DownloadListener
import com.melsania.android.downloads.listener.DownloadPidMigrationListener
import com.melsania.player.okhttp.OkHttpDataSourceFactory
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.norbelor.media.internal.obf.analytics.DownloadAnalytics
import com.norbelor.media.internal.obf.database.ExoDownloadsDatabase
import com.norbelor.media.internal.obf.database.FifthSchemaMigration
import com.norbelor.media.internal.obf.database.FirstSchemaMigration
import com.norbelor.media.internal.obf.database.FourthSchemaMigration
import com.norbelor.media.internal.obf.database.SecondSchemaMigration
import com.norbelor.media.internal.obf.database.SeventhSchemaMigration
import com.norbelor.media.internal.obf.database.SixthSchemaMigration
import com.norbelor.media.internal.obf.database.ThirdSchemaMigration
import com.norbelor.media.internal.obf.error.DownloadErrorDelegate
import com.norbelor.media.internal.obf.files.FileUtils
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
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient

/**
 * Module component is responsible for creates the Downloads and required tools. The annotation
 * processor then generates all of the boilerplate code for you.
 */
@Module
@InstallIn(SingletonComponent::class)
object DownloadsModule {

    // OkHttp client for the download data source
    private const val DOWNLOADS_OK_HTTP_CLIENT = "downloads_ok_http_client"
    // Okhttp client (with cookies) for DownloadQueue
    const val DOWNLOADS_QUEUE_OK_HTTP_CLIENT = "downloads_queue_ok_http_client"

    /**
     * Qualifier for the data source factory built on the cookie-carrying queue client, as opposed
     * to the unqualified factory used for the downloads themselves.
     */
    const val DOWNLOADS_QUEUE = "downloads_queue"

    /**
     * newBuilder starts from the given client's settings and shares its connection pool and
     * dispatcher, so the result differs only by the optional cookie jar.
     */
    private fun createNewOkHttpClient(
        okHttpClient: OkHttpClient,
        addCookies: Boolean
    ) = okHttpClient.newBuilder().apply {
        // A fresh CookieManager per call keeps cookies in memory for this client alone, so they
        // never reach the base client; with addCookies false the copy has the input's settings.
        if (addCookies) {
            cookieJar(JavaNetCookieJar(CookieManager()).apply {})
        }
    }.build()

    private fun logOkHttpMessage(msg: String) =
        Logger.log("OKHttpDownloads", msg)

    /**
     * Copies the injected headers so the shared map is left untouched, then sets X-request-type
     * last so it overrides any caller value under that exact key: {X-request-type=stream, A=1}
     * becomes {X-request-type=download, A=1}.
     */
    private fun getHeaders(map: Map<String, String>) = mutableMapOf<String, String>().also {
        it.putAll(map)
        it["X-request-type"] = "download"
    }

    /**
     * Both provided factories are built here, so they send identical default headers and differ
     * only in their OkHttp client.
     */
    private fun newDataSourceFactory(
        okHttpClient: OkHttpClient,
        httpsRequestHeaders: Map<String, String>
    ): HttpDataSource.Factory {
        val factory = OkHttpDataSourceFactory(
            null,
            okHttpClient
        )
        // These default request properties are attached to every data source this factory creates.
        factory.setDefaultRequestProperties(getHeaders(httpsRequestHeaders))
        return factory
    }

    /**
     * Unqualified factory backed by the 10-second-timeout client; DownloadManager, DownloadTracker
     * and the entry point all receive this one.
     */
    @Provides
    @Singleton
    fun providesDataSourceFactory(
        @Named(DOWNLOADS_OK_HTTP_CLIENT) client: OkHttpClient,
        @Named("downloads_directory") customHeaders: Map<String, String>
    ): HttpDataSource.Factory {
        return newDataSourceFactory(
            okHttpClient = client,
            httpsRequestHeaders = customHeaders
        )
    }

    /**
     * The cache index and the DownloadManager's download index share this one ExoDatabaseProvider
     * instance, so both live in the same SQLite database.
     */
    @Provides
    @Singleton
    fun providesDatabaseProvider(@ApplicationContext context: Context): DatabaseProvider =
        ExoDatabaseProvider(context)

    /**
     * SimpleCache locks its folder and allows only one instance per directory at a time, which the
     * singleton scope provides here; NoOpCacheEvictor never evicts, so downloaded media stays
     * until it is removed explicitly.
     */
    @Provides
    @Singleton
    fun providesDownloadCache(
        @Named("downloads_directory") downloadDirectory: File,
        databaseProvider: DatabaseProvider
    ): Cache {
        return SimpleCache(
            File(downloadDirectory, ".downloads"),
            NoOpCacheEvictor(),
            databaseProvider
        )
    }

    /**
     * Each DAO comes from the single Room database instance, so all four share its connection.
     */
    @Provides
    @Singleton
    fun providesDownloadsDao(downloadsDataBase: ExoDownloadsDatabase): DownloadsDao =
        downloadsDataBase.downloadsDao()

    @Provides
    @Singleton
    fun providesDownloadAnalyticsDao(downloadsDataBase: ExoDownloadsDatabase): DownloadsAnalyticsDao =
        downloadsDataBase.downloadsAnalyticsDao()

    @Provides
    @Singleton
    fun providesDownloadStateDao(downloadsDataBase: ExoDownloadsDatabase): DownloadStateDao =
        downloadsDataBase.downloadStateDao()

    @Provides
    @Singleton
    fun providesDownloadOfflineWidgetDao(downloadsDataBase: ExoDownloadsDatabase): DownloadsOfflineWatchWidgetDao =
        downloadsDataBase.offlineWatchWidgetDao()

    @Provides
    @Singleton
    fun providesDownloadsDatabase(
        @ApplicationContext context: Context,
        downloadsMigrationHelper: DownloadsMigrationHelper
    ): ExoDownloadsDatabase {
        val builder = Room.databaseBuilder(context, ExoDownloadsDatabase::class.java, "downloads_db")
        // Disables Room's check that throws when a query runs on the main thread.
        builder.allowMainThreadQueries()
        // Room picks migrations by their start and end versions, not by the order of these calls;
        // if no registered path covers the step from the stored version to the current one,
        // opening the database throws.
        builder.addMigrations(FirstSchemaMigration())
        builder.addMigrations(Migration2to10(context, downloadsMigrationHelper))
        builder.addMigrations(Migration2to6(context, downloadsMigrationHelper))
        builder.addMigrations(SecondSchemaMigration())
        builder.addMigrations(ThirdSchemaMigration())
        builder.addMigrations(FourthSchemaMigration())
        builder.addMigrations(FifthSchemaMigration())
        builder.addMigrations(SixthSchemaMigration())
        builder.addMigrations(SeventhSchemaMigration())
        builder.addMigrations(SeventhSchemaMigration())
        builder.addMigrations(Migration13to14(context, downloadsMigrationHelper))
        builder.addMigrations(Migration14to15(context, downloadsMigrationHelper))
        // build does not open the database; the migrations run when it is first accessed.
        return builder.build()
    }

/**
 * Lets classes that Hilt cannot inject fetch these singletons through EntryPoints.get on the
 * application context.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface DownloadsComponentInterface {
    fun downloadsDao(): DownloadsDao
    fun offlineWatchWidgetDao(): DownloadsOfflineWatchWidgetDao
    fun downloadCache(): Cache
    fun downloadTracker(): DownloadTracker
    fun dataSourceFactory(): HttpDataSource.Factory
    fun analyticsDao(): DownloadsAnalyticsDao
}

/**
 * Downloads directory; falls back to the internal files directory when external storage is unavailable.
 */
@Provides
@Named("downloads_directory")
@Singleton
fun providesDownloadDirectory(@ApplicationContext context: Context): File =
    (context.getExternalFilesDir(null) ?: context.filesDir).also {
        // Because of the singleton scope this runs once, before the directory reaches SimpleCache.
        FileUtils.prepareDirectories(it)
    }

/**
 * A single set is injected into every consumer, including DownloadTracker; copy-on-write iteration
 * lets listeners be added or removed during notification without ConcurrentModificationException,
 * and adding a listener that is already present has no effect.
 */
@Provides
@Singleton
fun providesDownloadListeners() = CopyOnWriteArraySet<DownloadListener>()

/**
 * The DownloadManager keeps its download index in databaseProvider and fetches media through
 * dataSourceFactory into cache, the same singleton instances the rest of this module exposes.
 */
@Provides
@Singleton
fun providesExoDownloadManager(
    @ApplicationContext context: Context,
    config: DownloadConfig,
    cache: Cache,
    downloadPref: DownloadSharedPreferences,
    downloadsDataBase: ExoDownloadsDatabase,
    databaseProvider: DatabaseProvider,
    dataSourceFactory: HttpDataSource.Factory,
    @Named("downloads_directory") downloadDirectory: File,
    listeners: CopyOnWriteArraySet<DownloadListener>
): DownloadManager {
    // Each download task runs on its own thread
    return DownloadManager(
        context,
        databaseProvider,
        cache,
        dataSourceFactory,
        Executor(Runnable::run)
    )
}

/**
 * The tracker receives the same DownloadManager, database and download-listener set as every other
 * consumer of these singletons.
 */
@Provides
@Singleton
fun providesDownloadTracker(
    @ApplicationContext context: Context,
    factory: HttpDataSource.Factory,
    db: ExoDownloadsDatabase,
    downloadManager: DownloadManager,
    notificationHelper: DownloadNotificationHelper?,
    analytics: DownloadAnalytics,
    downloadErrorDelegate: DownloadErrorDelegate,
    listeners: CopyOnWriteArraySet<DownloadListener>,
    migrationListeners: CopyOnWriteArraySet<DownloadPidMigrationListener>,
    downloadSharedPreferences: DownloadSharedPreferences,
    config: DownloadConfig
): DownloadTracker {
    return DownloadTracker(
        context,
        factory,
        db,
        downloadManager,
        notificationHelper,
        analytics,
        downloadErrorDelegate,
        listeners,
        migrationListeners,
        downloadSharedPreferences,
        config
    )
}

/**
 * Sends the same headers as the unqualified factory, but cookies set by responses are stored and
 * sent again on later requests through this factory.
 */
@Provides
@Named(DOWNLOADS_QUEUE)
@Singleton
fun providesHelperDataSourceFactory(
    @Named(DOWNLOADS_QUEUE_OK_HTTP_CLIENT) client: OkHttpClient,
    @Named("downloads_directory") customHeaders: Map<String, String>
): HttpDataSource.Factory {
    return newDataSourceFactory(
        okHttpClient = client,
        httpsRequestHeaders = customHeaders
    )
}

/**
 * Applies 10000 ms (10 s) connect, read and write timeouts; OkHttp's read timeout limits the gap
 * between bytes, not the length of a whole download.
 */
@Provides
@Named(DOWNLOADS_OK_HTTP_CLIENT)
@Singleton
fun providesDownloadsOkHttpClient(
    @Named("downloads_directory") client: OkHttpClient,
    config: DownloadConfig
): OkHttpClient =
    createNewOkHttpClient(client, addCookies = false).run {
        val copy = newBuilder()
        val durationUnit = TimeUnit.MILLISECONDS
        copy.readTimeout(10000L, durationUnit)
        copy.connectTimeout(
            10000L,
            durationUnit
        )
        copy.writeTimeout(10000L, durationUnit)
        return@run copy.build()
    }

/**
 * Keeps the injected client's timeouts rather than the 10-second ones, and adds a cookie jar used
 * only by this client.
 */
@Provides
@Named(DOWNLOADS_QUEUE_OK_HTTP_CLIENT)
@Singleton
fun providesDownloadsQueueOkHttpClient(
    @Named("downloads_directory") client: OkHttpClient,
    @Named(DOWNLOADS_OK_HTTP_CLIENT) @Suppress("UNUSED_PARAMETER") downloadsOkHttpClient: OkHttpClient,
    @Suppress("UNUSED_PARAMETER") downloadConfig: DownloadConfig
): OkHttpClient =
    createNewOkHttpClient(client, addCookies = true)

/**
 * Unscoped, so each injection site receives a new empty set, and listeners added to one instance
 * are not seen through another.
 */
@Provides
fun providesDownloadPidMigrationListeners() = CopyOnWriteArraySet<DownloadPidMigrationListener>()
}
