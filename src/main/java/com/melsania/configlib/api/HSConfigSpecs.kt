package com.melsania.configlib.api

import android.content.Context

import com.melsania.networklib.HsNetworkConfig

import java.io.InputStream

/**
 * The specs for setting up [HSConfig].
 * @property context  app context
 * @property hsNetworkConfig  network config, its base-url must not be blank
 * @property defaultConfigsInputStream the default configs provided by the user in the form of [InputStream] which is read using [BufferedReader].
 * @property intervalInMillis interval in milliseconds
 * @property platform  app Platform
 * @property appVersion  app version
 * @property otherPlatformsPrefix prefixes provided for other platforms
 * @property business  App business
 * @property appState the initial app state for the lib
 **/
public data class HSConfigSpecs(
    val context: Context,
    val hsNetworkConfig: HsNetworkConfig,
    val defaultConfigsInputStream: InputStream,
    val intervalInMillis: Long,
    val platform: Platform,
    val appVersion: String,
    val otherPlatformsPrefix: ArrayList<String>,
    val business: String,
    val appState: AppState,
) {
    /**
     * Runs on every construction, including data-class copy(). A base-url that is empty or only
     * whitespace throws IllegalArgumentException, so a spec is never built with one.
     */
    init {
        require(hsNetworkConfig.baseUrl.isNotBlank()) { "Given base-url is blank!" }
    }
}
