package com.norbelor.media.internal.obf.stringstore

import android.content.Context
import com.melsania.networklib.HsNetworkConfig
import com.melsania.stringstorelib.api.config.StringStoreAnalytics
import com.melsania.stringstorelib.network.StringStoreRequest
import com.melsania.stringstorelib.network.StringStoreService
import com.melsania.stringstorelib.sync.StringCache
import com.melsania.stringstorelib.sync.SyncManager
import com.melsania.stringstorelib.sync.coroutineExceptionHandler
import com.melsania.stringstorelib.sync.storeBundledString
import com.melsania.stringstorelib.sync.sync
import com.norbelor.media.internal.obf.stringstoreconfig.StringStoreConfig
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The SDK's strings for one locale (mapped through [supportedLanguagesMap] to the store's locale
 * name), from the string store at the network config's base URL, with the app's bundled strings
 * until the first fetch. A missing string reads as empty.
 */
class StringStore(
    private val context: Context,
    locale: String,
    supportedLanguagesMap: Map<String, String>,
    config: StringStoreConfig,
    networkConfig: HsNetworkConfig,
    private val analytics: StringStoreAnalytics,
) : com.melsania.stringstorelib.api.StringStore {
    private val storeLocale = supportedLanguagesMap[locale] ?: locale
    private val cache = StringCache()
    private val syncManager: SyncManager
    private val scope: CoroutineScope

    init {
        val moshi = Moshi.Builder().build()
        val service = Retrofit.Builder()
            .baseUrl(networkConfig.baseUrl)
            .client(networkConfig.okHttpClientBuilder.build())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(StringStoreService::class.java)
        syncManager = SyncManager(StringStoreRequest(service, config.platform), moshi, cache)
        scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + syncManager.coroutineExceptionHandler)
        config.bundledStringsAsset?.let { asset ->
            scope.launch { context.assets.open(asset).use { syncManager.storeBundledString(it, storeLocale) } }
        }
    }

    override fun clear() = cache.clear()

    override fun getString(key: String): String = cache.get(key, storeLocale).orEmpty()

    override fun refresh() {
        scope.launch { syncManager.sync(storeLocale) }
    }
}
