/*
 * Builds Media3 DataSource factories for player network requests: a plain OkHttp factory, a Cronet
 * factory for one fixed host, or a CacheDataSource layered over OkHttp.
 * createCacheDataSourceFactory chooses the route, and every route ends in
 * createOkHttpDataSourceFactory, which configures the caller's OkHttpClient.Builder in place and
 * asks getCookieManager for a cookie store when none is passed. State shared by all instances sits
 * in the companion: the SimpleCache, the Cronet engine and its executor, and one default
 * CookieManager.
 */
package com.melsania.media3.player.core.exo

import android.content.Context
import android.net.Uri
import com.melsania.media3.player.config.HSPlayerConfig
import com.melsania.media3.player.core.exo.cronet.CronetDataSourceFactory
import com.melsania.media3.player.core.exo.cronet.CronetEngineWrapper
import com.melsania.media3.player.okhttp.OkHttpDataSourceFactory
import com.melsania.player.cookiemanager.NoExpiryInMemoryCookieStore
import androidx.media3.datasource.DataSink
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSourceFactory
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import com.norbelor.media.internal.obf.pool.ConnectionPoolFactory
import com.norbelor.media.internal.obf.log.Logger
import com.norbelor.media.internal.obf.request.RequestInterceptor
import com.norbelor.media.internal.obf.util.ConfigurableDns as ConfiguredDns
import com.norbelor.media.internal.obf.util.FileSizeUtils
import com.norbelor.media.internal.obf.netlog.NetworkLogInterceptor as ExtraInterceptor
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
     * Created on first use per instance, but the result is stored in the companion sharedCache, so
     * later instances reuse that SimpleCache instead of opening a second one on the same
     * directory, which SimpleCache does not allow.
     */
    private val lruCache by lazy {
        var cacheDirectory =
            File(context.externalCacheDir, ".taxman")
        // Config size is in megabytes and is turned into bytes before limitSize sees it, e.g. 200
        // MB becomes 209,715,200 bytes.
        val desiredCacheSize =
            FileSizeUtils.limitSize(context, config.playbackConfig.cacheSizeMb() * 1048576)
        Logger.info(
            TAG,
            "Creating lru cache, desiredCacheSize: ${
            FileSizeUtils.formatSize(
                desiredCacheSize
            )
            }, directory: ${cacheDirectory.path}"
        )
        Logger.info(
            TAG,
            "Creating lru cache, folder size ${
            FileSizeUtils.formatSize(FileSizeUtils.directorySize(cacheDirectory))
            }"
        )

        // The folder is wiped only when no shared cache exists yet; once a SimpleCache holds the
        // directory it is left alone.
        if (sharedCache == null && FileSizeUtils.directorySize(cacheDirectory) > desiredCacheSize) {
            Logger.warn(
                TAG,
                "Creating lru cache, Cache file size exceeded desired size ${
                FileSizeUtils.formatSize(desiredCacheSize)
                }"
            )
            cacheDirectory.deleteRecursively()
            cacheDirectory = File(context.externalCacheDir, ".taxman")
        }
        // Passing no database provider and true as the last argument makes SimpleCache keep its
        // index in files inside the cache directory.
        val cache = sharedCache ?: SimpleCache(
            cacheDirectory,
            LeastRecentlyUsedCacheEvictor(desiredCacheSize),
            null,
            null,
            false,
            true
        )
        sharedCache = cache
        cache
    }

    fun createCacheDataSourceFactory(
        cache: Cache?,
        requestHeaders: Map<String, String>?,
        disableCache: Boolean,
        uri: Uri,
        okHttpClientBuilder: OkHttpClient.Builder,
        subsResponseMediaFormat: String?,
        isLiveBroadcast: Boolean,
        isOfflinePlayback: Boolean,
        cookieManager: CookieManager?,
        videoCacheDataSinkFactory: DataSink.Factory?
    ): DataSource.Factory {
        Logger.debug(
            TAG,
            "CacheDataSourceFactory: cache $cache" +
                ", cookieManager $cookieManager cacheDataSinkFactory $videoCacheDataSinkFactory, uri $uri"
        )
        // The uncached route needs all three: no cache passed, config caching off for this format
        // and live state, and disableCache false; any other combination falls through to the cache
        // route.
        if (cache == null &&
            !config.playbackConfig.isCacheEnabled(subsResponseMediaFormat, isLiveBroadcast) &&
            !disableCache
        ) {
            val host = uri.host
            // Cronet is used only when config enables it and the host equals CRONET_ENABLED_CDN
            // exactly; contentEquals is case-sensitive, and a null host fails the check.
            if (config.playbackConfig.isCronetEnabled() && host?.contentEquals(
                    CRONET_ENABLED_CDN
                ) == true
            ) {
                // All calls share one process-wide CronetEngine and one single-thread executor,
                // with QUIC and HTTP/2 on.
                val cronetEngineWrapper = sharedCronetEngine ?: CronetEngineWrapper(
                    CronetEngine.Builder(context.applicationContext).enableQuic(true).enableHttp2(true).build()
                ).also { sharedCronetEngine = it }
                // Timeouts are converted from seconds to milliseconds, e.g. 10 s becomes 10000;
                // building the OkHttp factory here also mutates okHttpClientBuilder.
                val cronetDataSinkFactory = CronetDataSourceFactory(
                    cronetEngineWrapper,
                    cronetExecutor,
                    null,
                    TimeUnit.SECONDS.toMillis(config.playbackConfig.connectTimeoutSeconds())
                        .toInt(),
                    TimeUnit.SECONDS.toMillis(config.playbackConfig.readTimeoutSeconds()).toInt(),
                    false,
                    createOkHttpDataSourceFactory(
                        requestHeaders,
                        okHttpClientBuilder,
                        isLiveBroadcast,
                        isOfflinePlayback,
                        subsResponseMediaFormat,
                        cookieManager
                    )
                )

                // Headers are set on the Cronet factory as well as on the OkHttp factory built
                // above.
                requestHeaders?.let { cronetDataSinkFactory.setDefaultRequestProperties(it) }
                return cronetDataSinkFactory
            }

            // Without a provided cache and with caching disabled, a plain OkHttp data source is used.
            return createOkHttpDataSourceFactory(
                requestHeaders,
                okHttpClientBuilder,
                isLiveBroadcast,
                isOfflinePlayback,
                subsResponseMediaFormat,
                cookieManager
            )
        }
        Logger.info(
            TAG,
            (
                "Using CacheDataSourceFactory: ${(
                    if (cache != null) "Provided cache" else "LruCache"
                    )}"
                )
        )
        // When no cache is passed, reading lruCache here is what creates or reuses the shared
        // SimpleCache.
        val cacheUsed = cache ?: lruCache

        Logger.info(TAG, "Cache used space: ${FileSizeUtils.formatSize(cacheUsed.cacheSpace)}")
        val cachedDataSourceFactory = CacheDataSource.Factory()
        cachedDataSourceFactory.setCache(cacheUsed)
        // Without a sink factory, CacheDataSource.Factory keeps its default cache write sink.
        if (videoCacheDataSinkFactory != null)
            cachedDataSourceFactory.setCacheWriteDataSinkFactory(videoCacheDataSinkFactory)
        cachedDataSourceFactory.setUpstreamDataSourceFactory(
            createOkHttpDataSourceFactory(
                requestHeaders,
                okHttpClientBuilder,
                isLiveBroadcast,
                isOfflinePlayback,
                subsResponseMediaFormat,
                cookieManager
            )
        )
        // With FLAG_IGNORE_CACHE_ON_ERROR, a cache read error makes the request continue from
        // upstream without the cache.
        return cachedDataSourceFactory.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }

    /**
     * Mutates and then builds the passed builder, so calling this twice with one builder adds
     * interceptors again.
     */
    fun createOkHttpDataSourceFactory(
        requestHeaders: Map<String, String>?,
        okHttpClientBuilder: OkHttpClient.Builder,
        isLiveBroadcast: Boolean,
        isOfflinePlayback: Boolean,
        subsResponseMediaFormat: String?,
        cookieManager: CookieManager?
    ): OkHttpDataSourceFactory {
        Logger.info(
            TAG,
            "Using OkHttpDataSourceFactory, isLive $isLiveBroadcast" +
                " isOfflinePlayback $isOfflinePlayback cookieManager passed ${cookieManager != null}"
        )
        // A passed CookieManager wins; otherwise the cookie store depends on caching, offline and
        // config flags.
        val cookieStore = cookieManager ?: getCookieManager(
            isLiveBroadcast,
            isOfflinePlayback,
            subsResponseMediaFormat
        )

        val dnsMode = config.playbackConfig.dnsMode()
        // A mode of 0 leaves the builder's DNS as is; any other value installs ConfiguredDns with
        // that mode.
        if (dnsMode != 0) {
            okHttpClientBuilder.dns(ConfiguredDns(dnsMode))
        }

        // All four timeouts are read from config in seconds.
        okHttpClientBuilder
            .connectTimeout(config.playbackConfig.connectTimeoutSeconds(), TimeUnit.SECONDS)
            .readTimeout(config.playbackConfig.readTimeoutSeconds(), TimeUnit.SECONDS)
            .writeTimeout(config.playbackConfig.writeTimeoutSeconds(), TimeUnit.SECONDS)
            .callTimeout(config.playbackConfig.callTimeoutSeconds(), TimeUnit.SECONDS)
            .cookieJar(JavaNetCookieJar(cookieStore))

        okHttpClientBuilder.addInterceptor(RequestInterceptor())

        // The network log interceptor is added when either logLevel is 3 or httpLogLevel is 4.
        if (config.bufferConfig.logLevel() == 3 || config.bufferConfig.httpLogLevel() == 4) {
            okHttpClientBuilder.addInterceptor(ExtraInterceptor())
        }

        // A pool is set only when enabled; otherwise the builder keeps whatever pool it already
        // had.
        if (config.playbackConfig.isConnectionPoolEnabled()) {
            okHttpClientBuilder.connectionPool(
                ConnectionPoolFactory.pool.create(
                    config.playbackConfig.connectionPoolMaxIdle(),
                    config.playbackConfig.connectionPoolKeepAlive()
                )
            )
        }

        // Drop any Chucker interceptors from the client.
        okHttpClientBuilder.interceptors().removeAll {
            it.javaClass.name.contains("com.chuckerteam.chucker")
        }
        // Default request headers are applied only when requestHeaders is non-null.
        return OkHttpDataSourceFactory(null, null, okHttpClientBuilder.build()).also {
            requestHeaders?.let { requestHeaders ->
                it.setDefaultRequestProperties(requestHeaders)
            }
        }
    }

    /**
     * Checks in order: caching enabled, offline playback, no-expiry config; the first match
     * decides. Example: live, caching off, online and no-expiry on gives a new in-memory store;
     * caching on gives the shared default regardless.
     */
    fun getCookieManager(
        isLiveBroadcast: Boolean,
        isOfflinePlayback: Boolean,
        subsResponseMediaFormat: String?
    ): CookieManager {
        Logger.debug(
            TAG,
            "Getting cookie store. isLive: $isLiveBroadcast isOfflinePlayback: $isOfflinePlayback contentType: $subsResponseMediaFormat"
        )
        return if (config.playbackConfig.isCacheEnabled(
                subsResponseMediaFormat,
                isLiveBroadcast
            )
        ) {
            Logger.debug(TAG, "Caching is enabled, default cookie manager is used")
            defaultCookieManager
        } else if (isOfflinePlayback) {
            Logger.debug(TAG, "Offline playback, default cookie manager is used")
            defaultCookieManager
        } else {
            if (config.playbackConfig.isNoExpiryCookieStore()) {
                Logger.debug(
                    TAG,
                    "No expiry cookie store is used, replaceCookieForAllHosts ${config.playbackConfig.replaceCookieForAllHosts()}"
                )
                // A new manager and store are built on every call here, so cookies are not shared
                // between factories on this path; the null policy makes java.net.CookieManager
                // fall back to accepting cookies from the original server only.
                CookieManager(
                    NoExpiryInMemoryCookieStore(
                        config.playbackConfig.replaceCookieForAllHosts(),
                        AcceptAllCookiePolicy()
                    ), null
                )
            } else {
                Logger.debug(TAG, "Default cookie manager is used")
                defaultCookieManager
            }
        }
    }

    companion object {
        private const val TAG = "PlayerHttpHelper"
        /**
         * The only host routed to Cronet.
         */
        private const val CRONET_ENABLED_CDN = "cdn.video.example"
        /**
         * Public and mutable; set by lruCache and read before creating a new SimpleCache.
         */
        var sharedCache: Cache? = null

        // Process-wide Cronet engine and executor, created once and reused by every Cronet factory.
        private var sharedCronetEngine: CronetEngineWrapper? = null
        /**
         * One thread runs work for every Cronet factory.
         */
        private val cronetExecutor = Executors.newSingleThreadExecutor()

        /**
         * Returns a constant 0L, exposed to Java as a static method.
         */
        @JvmStatic
        fun zero(): Long = 0L

        /**
         * DefaultDataSourceFactory handles local schemes itself and hands http(s) to the OkHttp
         * factory, built here with no headers and an empty format string.
         */
        @JvmStatic
        fun createDefaultDataSourceFactory(
            playerHttpHelper: PlayerHttpHelper,
            okHttpClientBuilder: OkHttpClient.Builder,
            isLiveBroadcast: Boolean,
            isOfflinePlayback: Boolean,
            cookieManager: CookieManager? = null
        ) = DefaultDataSourceFactory(
            playerHttpHelper.context,
            playerHttpHelper.createOkHttpDataSourceFactory(
                null,
                okHttpClientBuilder,
                isLiveBroadcast,
                isOfflinePlayback,
                "",
                cookieManager
            )
        )

        /**
         * One process-wide manager, so cookies persist across all players that use it.
         */
        private val defaultCookieManager = CookieManager()
    }
}
