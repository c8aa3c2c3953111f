package com.melsania.mediasdk.internal.network.api

import com.melsania.mediasdk.api.Environment

/**
 * Single source of truth for URL configuration.
 *
 * Resolves configuration keys to URLs for the active [Environment].
 */
internal object EnvManager {

    /**
     * PRODUCTION is used until environment is set.
     */
    private var currentEnvironment: Environment = Environment.PRODUCTION

    /** Returns the resolved URL for [key] under the active environment. */
    fun getUrl(key: String): String {
        val config = getActiveConfig()

        // An unknown key throws IllegalArgumentException and lists the known keys. A blank URL
        // fails check with IllegalStateException.
        val url = config[key] ?: run {
            val env = currentEnvironment.name
            val keys = config.keys.joinToString()
            throw IllegalArgumentException("Unknown environment config key: $key for env=$env. Known keys=$keys")
        }
        check(url.isNotBlank()) {
            "Blank URL configured for key=$key in env=${currentEnvironment.name}"
        }

        return url
    }

    var environment: Environment
        get() = currentEnvironment
        set(env) {
            currentEnvironment = env
        }

    /**
     * Reads the environment on each call, so a change takes effect on the next getUrl.
     */
    private fun getActiveConfig(): Map<String, String> =
        when (currentEnvironment) {
            Environment.PRODUCTION -> prodConfig()
            Environment.PREPROD -> preprodConfig()
            Environment.UAT -> uatConfig()
        }
}
