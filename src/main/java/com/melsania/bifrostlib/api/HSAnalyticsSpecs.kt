/*
 * Bundles the context, network config, debug flag, traits, configs and non-fatal logger.
 * Construction throws IllegalArgumentException when the network base URL is blank or whitespace.
 */
package com.melsania.bifrostlib.api

import android.content.Context
import androidx.annotation.Keep
import com.melsania.networklib.HsNetworkConfig

@Keep
data class HSAnalyticsSpecs(
    val context: Context,
    val hsNetworkConfig: HsNetworkConfig,
    val isDebug: Boolean,
    val traits: Traits,
    val configs: HSAnalyticsConfigs,
    val nonFatal: HSAnalyticsNonFatal
) {
    init {
        require(hsNetworkConfig.baseUrl.isNotBlank()) { "Given base-url is blank!" }
    }
}
