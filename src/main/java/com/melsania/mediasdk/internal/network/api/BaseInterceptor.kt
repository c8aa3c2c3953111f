/*
 * Adds identifying headers to each OkHttp request that passes through it, and logs the x-asnno
 * response header when it is present and non-empty. The constructor uses runBlocking to read the
 * device id from SdkInfoStore and the tenant flag, tenant and user agent from the optional
 * NetworkRemoteConfig, so these are set before intercept is first called. The token is kept in an
 * AtomicReference and the user agent in a volatile field, so changes made through updateToken and
 * updateUserAgent are seen by requests on other threads. Subclasses override intercept and hand
 * this class a wrapped chain.
 */
package com.melsania.mediasdk.internal.network.api

import android.content.Context
import android.os.Build
import com.norbelor.media.internal.obf.appinfo.AppInfo
import com.norbelor.media.internal.obf.logging.AsnnoLogger
import com.norbelor.media.internal.obf.platform.PlatformInfo
import com.norbelor.media.internal.obf.remoteconfig.NetworkRemoteConfig
import com.norbelor.media.internal.obf.sdkinfo.SdkInfoStore
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

internal open class BaseInterceptor(
    val context: Context,
    val networkRemoteConfig: NetworkRemoteConfig? = null,
    token: String,
    val partnerId: String,
) : Interceptor {

    lateinit var sdkInfoStore: SdkInfoStore
    private var isTenantEnable: Boolean = false
    private var tenant: String = "media-sdk"

    /**
     * Read once per request in intercept; updateToken swaps it without locking.
     */
    private val tokenRef = AtomicReference(token)

    /**
     * Read once here for x-hs-client, while intercept calls PlatformInfo.from again for the
     * x-hs-platform header.
     */
    private val platform: String = PlatformInfo.from(context).platform

    private val schemaVersion = "0.0.1683"

    private val sdkVersion = "1.2.2"

    private val os = "Android"

    private val appLang = "eng"
    private val countryCode = "in"

    /**
     * Starts empty and is overwritten by init, which runs after this initializer because Kotlin
     * runs initializers in declaration order.
     */
    private var deviceId = ""

    @Volatile
    private var userAgent: String = "MediaApp;com.example.mediaapp/26.03.10.1.4422 (Android/9)"

    // Loads the device id and the remote config values before the first request.
    init {
        // Blocks the thread that constructs the interceptor until the store and remote config
        // calls return.
        runBlocking {
            sdkInfoStore = SdkInfoStore(context)
            deviceId = sdkInfoStore.deviceId()
            isTenantEnable = networkRemoteConfig?.isTenantEnabled() ?: false
            tenant = networkRemoteConfig?.tenant() ?: "media-sdk"
            // A null or blank remote value falls back to the same default string the field starts
            // with.
            userAgent = networkRemoteConfig?.userAgent()
                ?.takeIf { it.isNotBlank() }
                ?: "MediaApp;com.example.mediaapp/26.03.10.1.4422 (Android/9)"
        }
    }

    /**
     * Rebuilt on every request, so app id and version are read each time. Pairs are "key:value;"
     * joined in order, and the last pair has no trailing semicolon, for example
     * "...;tenant:media-sdk;partner_id:p1;media_sdk_version:1.2.2".
     */
    private fun buildXHsClient(): String {
        return StringBuilder().apply {
            append("platform:$platform;")
            append("app_id:${AppInfo.appId(context)};")
            append("app_version:${AppInfo.appVersion(context)};")
            append("os:$os;")
            append("os_version:${Build.VERSION.RELEASE};")
            append("schema_version:$schemaVersion;")
            append("brand:${Build.MANUFACTURER};")
            append("model:${Build.MODEL};")
            append("tenant:$tenant;")
            append("partner_id:$partnerId;")
            append("media_sdk_version:$sdkVersion")
        }.toString().removeNonAscii()
    }

    // Keeps only printable ASCII characters.
    private fun String.removeNonAscii(): String {
        // Keeps 0x20 through 0x7E, so "Café" becomes "Caf"; device brand or model text outside
        // this range would otherwise make OkHttp reject the header value.
        return filter { it in ' '..'~' }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends, so a header already on the request keeps its value and gains a second
        // one. Each call gets a new random request id, and x-hs-tenant is added only when the
        // remote config enabled it.
        return chain.proceed(
            chain.request().newBuilder()
                .addHeader(
                    "x-hs-platform", PlatformInfo.from(context).platform,
                )
                .addHeader(
                    HS_REQUEST_ID,
                    UUID.randomUUID().toString(),
                )
                .addHeader(
                    "x-hs-client",
                    buildXHsClient(),
                )
                .addHeader("x-country-code", countryCode)
                .addHeader("x-hs-device-id", deviceId)
                .addHeader("accept-language", appLang)
                .addHeader("x-hs-accept-language", appLang)
                .addHeader("app_name", os)
                .addHeader("x-hs-schema-version", schemaVersion)
                .addHeader("x-hs-usertoken", tokenRef.get())
                .addHeader("user-agent", userAgent)
                .apply { if (isTenantEnable) addHeader("x-hs-tenant", tenant) }
                .build(),
        ).also { response ->
            response.header("x-asnno")?.takeIf { it.isNotEmpty() }?.let { asnno ->
                AsnnoLogger.log(asnno)
            }
        }
    }

    internal fun updateToken(newToken: String) = tokenRef.set(newToken)

    companion object {
        const val BUSINESS = "in"
        const val HS_REQUEST_ID = "x-hs-request-id"
    }

    internal fun updateUserAgent(newUserAgent: String) {
        // Blank values are ignored, so the current user agent is kept.
        if (newUserAgent.isNotBlank()) userAgent = newUserAgent
    }
}
