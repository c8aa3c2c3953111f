package com.melsania.mediasdk.stringstore

import android.content.Context
import com.melsania.networklib.HsNetworkConfig
import com.melsania.stringstorelib.api.config.StringStoreAnalytics
import com.norbelor.media.internal.obf.platform.PlatformInfo
import com.norbelor.media.internal.obf.stringstore.StringStore
import com.norbelor.media.internal.obf.stringstoreconfig.StringStoreConfig
import java.util.Locale
import okhttp3.OkHttpClient

/** The SDK's strings in the device's language, kept in step with the string store server. */
internal object StringStoreClient {
    private val SUPPORTED_LANGUAGES = mapOf("en" to "eng", "hi" to "hin")

    @Volatile
    private var store: StringStore? = null

    fun initialize(appContext: Context, okHttpClientBuilder: OkHttpClient.Builder, baseUrl: String) {
        store = buildStringStore(
            appContext,
            Locale.getDefault().language,
            SUPPORTED_LANGUAGES,
            StringStoreConfig(platform = PlatformInfo.from(appContext).platform),
            HsNetworkConfig(okHttpClientBuilder, baseUrl),
            object : StringStoreAnalytics {},
        )
    }

    /** Fetches the strings again from the server. */
    fun sync() {
        store?.refresh()
    }

}
