package com.melsania.mediasdk.core.api

/**
 * Config is a way of obtaining configuration data.
 */

interface Config {
    /**
     * Get the config based on the [key], if the key is absent then return the [default] value.
     *
     * @param key the config key to get the value for
     * @param default provide a default value if the key is not found
     *
     * @return the value for [key], or [default] if the key is absent.
     */
    suspend operator fun get(key: String, default: Any? = null): Any?
}
