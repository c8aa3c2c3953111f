/*
 * Builds ExoPlayer data source factories for media requests, choosing one of three stacks: a
 * cache-backed source over OkHttp, Cronet for one CDN host, or plain OkHttp.
 * createDataSourceFactory picks the stack. Every branch builds its HTTP layer through
 * createOkHttpDataSourceFactory, which applies the playback config to a caller-supplied builder
 * and takes its cookie manager from getCookieManager. The companion holds process-wide state
 * shared by every helper instance: the default cookie manager, the single SimpleCache, and the
 * Cronet engine and executor. newClientBuilder is separate and applies the DRM timeouts to a copy
 * of an existing client.
 */
package com.melsania.player.core.exo

import android.content.Context
import android.net.Uri

import com.melsania.media3.player.core.exo.AcceptAllCookiePolicy as CookieStoreHelper
import com.melsania.player.config.HSPlayerConfig
import com.melsania.player.cookiemanager.NoExpiryInMemoryCookieStore
import com.melsania.player.core.exo.cronet.CronetDataSourceFactory
import com.melsania.player.core.exo.cronet.CronetEngineWrapper
import com.melsania.player.okhttp.OkHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.DataSink
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.TransferListener
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.norbelor.media.internal.obf.connection.ConnectionPoolProvider
import com.norbelor.media.internal.obf.log.Logger
import com.norbelor.media.internal.obf.netlog.NetworkLogInterceptor
import com.norbelor.media.internal.obf.request.RequestInterceptor
import com.norbelor.media.internal.obf.util.ConfigurableDns
import com.norbelor.media.internal.obf.util.formatAsSize
import com.norbelor.media.internal.obf.util.getCacheSizeLimit
import com.norbelor.media.internal.obf.util.getDirSize

import java.io.File
import java.net.CookieManager
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient

import org.chromium.net.CronetEngine

class PlayerHttpHelper @Inject constructor(
    private val context: Context,
    private val config: HSPlayerConfig,
) {
    /**
     * The cache is built on first use, and the result is kept in the companion's sharedCache.
     * Later helpers reuse it because SimpleCache locks its folder, and a second instance on the
     * same folder would fail. An oversized folder is wiped only while no shared cache exists, so a
     * live cache's files are never deleted underneath it.
     */
    private val lruCache = lazy {
        var directory = File(context.externalCacheDir, ".taxman")

        // The configured size is in megabytes and is turned into bytes before the limit check,
        // e.g. 100 MB becomes 104,857,600 bytes.
        val desiredCacheSize = getCacheSizeLimit(context, (config.playbackConfig.lruCacheSizeMb * 1024 * 1024).toLong())
        Logger.info(TAG, "Creating lru cache, desiredCacheSize: ${desiredCacheSize.formatAsSize()}, directory: ${directory.path}")
        Logger.info(TAG, "Creating lru cache, folder size ${directory.getDirSize().formatAsSize()}")

        if (sharedCache == null && directory.getDirSize() > desiredCacheSize) {
            Logger.warn(TAG, "Creating lru cache, Cache file size exceeded desired size ${desiredCacheSize.formatAsSize()}")
            directory.deleteRecursively()
            directory = File(context.externalCacheDir, ".taxman")
        }

        // No database provider is given and the legacy index is preferred, so the index stays in
        // the cache folder itself.
        sharedCache ?: SimpleCache(
            /* cacheDir = */ directory,
            /* evictor = */ LeastRecentlyUsedCacheEvictor(desiredCacheSize),
            /* databaseProvider = */ null,
            /* legacyIndexSecretKey = */ null,
            /* legacyIndexEncrypt = */ false,
            /* preferLegacyIndex = */ true,
        ).also { sharedCache = it }
    }

    /**
     * Returns a caching, Cronet or plain OkHttp factory, checked in that order, and the first
     * matching branch wins.
     */
    fun createDataSourceFactory(
        cache: Cache?,
        requestProperties: Map<String, String>?,
        logHTTPHeadersEnabled: Boolean,
        uri: Uri,
        okhttpBuilderFromConfig: OkHttpClient.Builder,
        contentType: String?,
        isLive: Boolean,
        isOfflinePlayback: Boolean,
        cookieManager: CookieManager?,
        cacheDataSinkFactory: DataSink.Factory?,
    ): DataSource.Factory {
        Logger.debug(TAG, "CacheDataSourceFactory: cache $cache, cookieManager $cookieManager cacheDataSinkFactory $cacheDataSinkFactory, uri $uri")
        // Caching is used if the caller passed a cache, if caching is on for this content type and
        // live state, or if header logging is on. For example, logging with no cache passed falls
        // back to the shared LRU cache.
        return if (cache != null || config.playbackConfig.isCachingEnabled(contentType, isLive) || logHTTPHeadersEnabled) {
            Logger.info(TAG, "Using CacheDataSourceFactory: " + if (cache != null) "Provided cache" else "LruCache")
            val cacheToUse = cache ?: lruCache.value
            Logger.info(TAG, "Cache used space: ${cacheToUse.cacheSpace.formatAsSize()}")
            CacheDataSource.Factory().apply {
                setCache(cacheToUse)
                // Without a sink factory, CacheDataSource keeps its own default write sink.
                cacheDataSinkFactory?.let { setCacheWriteDataSinkFactory(it) }
                setUpstreamDataSourceFactory(
                    createOkHttpDataSourceFactory(
                        requestProperties,
                        okhttpBuilderFromConfig,
                        isLive,
                        isOfflinePlayback,
                        contentType,
                        cookieManager,
                    ),
                )
                // A cache read error makes the request bypass the cache instead of failing
                // playback.
                setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
            }
        } else if (config.playbackConfig.isCronetEnabled && uri.host.contentEquals("cdn.player.example")) {
            // All calls share one process-wide CronetEngine with QUIC and HTTP/2 and one
            // single-thread executor. Timeouts are turned from seconds into milliseconds, e.g. 8 s becomes 8000.
            // The factory also gets an OkHttp factory built the same way as the plain branch.
            CronetDataSourceFactory(
                sharedCronetEngine ?: CronetEngineWrapper(
                    CronetEngine.Builder(context.applicationContext).enableQuic(true).enableHttp2(true).build(),
                ).also { sharedCronetEngine = it },
                cronetExecutor,
                null,
                TimeUnit.SECONDS
                    .toMillis(config.playbackConfig.connectTimeoutInSec).toInt(),
                TimeUnit.SECONDS
                    .toMillis(config.playbackConfig.readTimeoutInSec)
                    .toInt(),
                false,
                createOkHttpDataSourceFactory(
                    requestProperties,
                    okhttpBuilderFromConfig,
                    isLive,
                    isOfflinePlayback,
                    contentType,
                    cookieManager,
                ),
            ).apply {
                // The OkHttp factory passed above already has these properties, and this sets them
                // on the Cronet side as well.
                if (requestProperties != null) {
                    setDefaultRequestProperties(requestProperties)
                }
            }
        } else {
            // The same OkHttp stack the other branches wrap, used directly when there is no
            // caching and no Cronet.
            createOkHttpDataSourceFactory(
                requestProperties,
                okhttpBuilderFromConfig,
                isLive,
                isOfflinePlayback,
                contentType,
                cookieManager,
            )
        }
    }

    /**
     * The caller's builder is changed in place, not copied, so the settings and interceptors added
     * here stay on it for any later build.
     */
    fun createOkHttpDataSourceFactory(
        requestProperties: Map<String, String>?,
        baseBuilder: OkHttpClient.Builder,
        isLive: Boolean,
        isOfflinePlayback: Boolean,
        contentType: String?,
        cookieManager: CookieManager?,
    ): OkHttpDataSourceFactory {
        Logger.info(TAG, "Using OkHttpDataSourceFactory, isLive $isLive isOfflinePlayback $isOfflinePlayback cookieManager passed " + (cookieManager != null))
        // A cookie manager passed in wins, and only a null one is chosen by getCookieManager.
        val pCookieManager = cookieManager ?: getCookieManager(isLive, isOfflinePlayback, contentType)

        // Apply the playback config's network settings to the given builder
        val okhttpBuilder = baseBuilder

        // A dnsType of 0 keeps the builder's existing resolver, and any other value installs a
        // ConfigurableDns.
        config.playbackConfig.dnsType.let {
            if (it != 0) {
                okhttpBuilder.dns(ConfigurableDns(it))
            }
        }

        // These timeouts override any the base builder carried, and the cookie jar bridges OkHttp
        // to the chosen java.net CookieManager.
        okhttpBuilder
            .connectTimeout(
                config.playbackConfig.connectTimeoutInSec,
                TimeUnit.SECONDS,
            )
            .readTimeout(
                config.playbackConfig.readTimeoutInSec,
                TimeUnit.SECONDS,
            )
            .writeTimeout(
                config.playbackConfig.writeTimeoutInSec,
                TimeUnit.SECONDS,
            )
            .callTimeout(
                config.playbackConfig.callTimeoutInSec,
                TimeUnit.SECONDS,
            )
            .cookieJar(JavaNetCookieJar(pCookieManager))
            .addInterceptor(RequestInterceptor())
        // The network log interceptor is added when either log level setting matches, and left out
        // otherwise.
        if (config.logConfig.logLevel == 3 || config.logConfig.httpLogLevel == 4) {
            okhttpBuilder.addInterceptor(NetworkLogInterceptor())
        }
        // When pooling is off, the builder keeps whatever connection pool it already had.
        if (config.playbackConfig.isConnectionPoolEnabled) {
            okhttpBuilder.connectionPool(
                ConnectionPoolProvider.create(
                    config.playbackConfig.maxIdleConnections,
                    config.playbackConfig.keepAliveDuration,
                ),
            )
        }
        return OkHttpDataSourceFactory(
            null,
            null as TransferListener?,
            okhttpBuilder.build(),
        ).apply {
            if (requestProperties != null) {
                setDefaultRequestProperties(requestProperties)
            }
        }
    }

    /**
     * The order of checks matters: caching and offline playback both force the shared default
     * manager before the no-expiry setting is looked at. Only the no-expiry branch creates a new
     * manager, a fresh one per call, so its cookies are not shared with other factories.
     */
    fun getCookieManager(
        isLive: Boolean,
        isOfflinePlayback: Boolean,
        contentType: String?,
    ): CookieManager {
        Logger.debug(TAG, "Getting cookie store. isLive: $isLive isOfflinePlayback: $isOfflinePlayback contentType: $contentType")
        return if (config.playbackConfig.isCachingEnabled(contentType, isLive)) {
            Logger.debug(TAG, "Caching is enabled, default cookie manager is used")
            defaultCookieManager
        } else if (isOfflinePlayback) {
            Logger.debug(TAG, "Offline playback, default cookie manager is used")
            defaultCookieManager
        } else if (config.playbackConfig.isNoExpiryCookieStoreEnabled) {
            Logger.debug(TAG, "No expiry cookie store is used, replaceCookieForAllHosts ${config.playbackConfig.replaceCookieForAllHosts}")
            // A null policy makes java.net.CookieManager accept cookies only from the original
            // server.
            CookieManager(
                NoExpiryInMemoryCookieStore(
                    config.playbackConfig.replaceCookieForAllHosts,
                    CookieStoreHelper(),
                ),
                null,
            )
        } else {
            Logger.debug(TAG, "Default cookie manager is used")
            defaultCookieManager
        }
    }

    /**
     * newBuilder shares the client's connection pool and dispatcher, and only the copy gets the
     * DRM timeouts, so the original client is unchanged.
     */
    fun newClientBuilder(okHttpClient: OkHttpClient): OkHttpClient.Builder {
        return okHttpClient.newBuilder()
            .connectTimeout(config.drmConfig.connectTimeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(config.drmConfig.readTimeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(config.drmConfig.writeTimeoutSeconds, TimeUnit.SECONDS)
            .callTimeout(config.drmConfig.callTimeoutSeconds, TimeUnit.SECONDS)
    }

    companion object {
        private const val TAG = "PlayerHttpHelper"

        // Shared by all helpers unless a dedicated cookie store is required
        private val defaultCookieManager: CookieManager = CookieManager()

        /**
         * Set once by the first lazy cache access that finds it null, then reused by every helper
         * in the process.
         */
        private var sharedCache: Cache? = null

        // Process-wide Cronet engine and executor, created once and reused by every Cronet factory.
        private var sharedCronetEngine: CronetEngineWrapper? = null
        /**
         * Every Cronet factory runs its callbacks on this one thread.
         */
        private val cronetExecutor = Executors.newSingleThreadExecutor()

        @JvmStatic
        fun zero(): Long {
            return 0L
        }

        /**
         * Wraps the OkHttp factory so that DefaultDataSourceFactory handles local schemes itself
         * and sends http(s) through OkHttp. It passes no request properties and an empty content
         * type rather than null to the caching check.
         */
        @JvmStatic
        fun PlayerHttpHelper.createDefaultDataSourceFactory(
            okhttpBuilder: OkHttpClient.Builder,
            isLive: Boolean,
            isOfflinePlayback: Boolean,
            cookieManager: CookieManager?,
        ): DefaultDataSourceFactory {
            return DefaultDataSourceFactory(
                context,
                createOkHttpDataSourceFactory(
                    requestProperties = null,
                    baseBuilder = okhttpBuilder,
                    isLive = isLive,
                    isOfflinePlayback = isOfflinePlayback,
                    contentType = "",
                    cookieManager = cookieManager,
                ),
            )
        }
    }
}
