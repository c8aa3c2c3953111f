/*
 * Builds a StringStore by passing context, locale, supported languages, configuration, network
 * settings and analytics straight to its constructor, in that order.
 */
package com.melsania.mediasdk.stringstore

import android.content.Context
import com.melsania.networklib.HsNetworkConfig
import com.melsania.stringstorelib.api.config.StringStoreAnalytics
import com.norbelor.media.internal.obf.stringstore.StringStore
import com.norbelor.media.internal.obf.stringstoreconfig.StringStoreConfig

/**
 * Visible only within its module, so other modules cannot call it.
 */
internal fun buildStringStore(
    context: Context,
    locale: String,
    supportedLanguagesMap: Map<String, String>,
    config: StringStoreConfig,
    networkConfig: HsNetworkConfig,
    analytics: StringStoreAnalytics,
): StringStore = StringStore(
    context,
    locale,
    supportedLanguagesMap,
    config,
    networkConfig,
    analytics,
)
