package com.melsania.mediasdk.analytics.impl

import com.melsania.bifrostlib.api.EventMetadata
import com.melsania.bifrostlib.api.HSAnalytics
import com.melsania.bifrostlib.api.HSAnalyticsSpecs
import com.melsania.bifrostlib.api.UserTraits

/**
 * Holds the SDK's analytics (Bifrost) and keeps its access token, the user's identity, current.
 */
internal object AccessTokenSetter {
    @Volatile
    private var analytics: HSAnalytics? = null

    /** Starts the analytics with [specs]; later calls keep the first instance. */
    fun start(specs: HSAnalyticsSpecs) {
        analytics = HSAnalytics.getInstance(specs).also { it.setup() }
    }

    fun getAnalytics(): HSAnalytics = checkNotNull(analytics) { "analytics not started" }

    /** Identifies the user to the analytics with [token]; nothing before the analytics start. */
    suspend fun setAccessToken(token: String) {
        analytics?.identify(userTraits = UserTraits(token), eventMetadata = EventMetadata(System.currentTimeMillis()))
    }
}
