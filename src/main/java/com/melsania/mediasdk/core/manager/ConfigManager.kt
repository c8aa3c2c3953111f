package com.melsania.mediasdk.core.manager

import android.content.Context
import com.melsania.configlib.api.AppState
import com.melsania.configlib.api.HSConfig
import com.melsania.configlib.api.HSConfigSpecs
import com.melsania.configlib.api.Platform
import com.melsania.configlib.impl.domain.Config
import com.melsania.networklib.HsNetworkConfig
import com.norbelor.media.internal.obf.appinfo.AppInfo
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * The SDK's remote config: the config library's values for the Android platform, fetched from
 * the config server at [baseUrl].
 */
class ConfigManager(
    private val context: Context,
    private val okHttpClientBuilder: OkHttpClient.Builder,
    private val baseUrl: String,
) {
    /** Where the config comes from; the config is made on first use. */
    val configSource = ConfigSource()

    inner class ConfigSource {
        private var config: HSConfig? = null

        @Synchronized
        fun fetchConfig(): HSConfig = config ?: Config.getInstance(
            HSConfigSpecs(
                context = context.applicationContext,
                hsNetworkConfig = HsNetworkConfig(okHttpClientBuilder, baseUrl),
                defaultConfigsInputStream = "{}".byteInputStream(),
                intervalInMillis = TimeUnit.MINUTES.toMillis(30),
                platform = Platform.MOBILE,
                appVersion = AppInfo.appVersion(context),
                otherPlatformsPrefix = arrayListOf("ios.", "web.", "androidtv."),
                business = "in",
                appState = AppState.FOREGROUNDED,
            ),
        ).also { config = it }
    }

    /** Fetches the remote config once, so that its values are there for the player. */
    suspend fun initialize() {
        configSource.fetchConfig().refresh()
    }

    suspend fun <T : Any> get(key: String, default: T): T = configSource.fetchConfig().getValue(key, default)
}
