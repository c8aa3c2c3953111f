/*
 * Each function builds a fresh map from every config key to a base URL; EnvManager.getUrl picks
 * the map for the active environment and throws on a missing key or blank URL.
 */
package com.melsania.mediasdk.internal.network.api

internal fun prodConfig() = mapOf(
    BFF_SERVER_BASE_URL to "https://apix.media.example/",
    CONFIG_SERVER_BASE_URL to "https://hf-apix.media.example/",
    BIFROST_SERVER_BASE_URL to "https://bifrost-api.media.example/",
    STRING_STORE_SERVER_BASE_URL  to "https://hf-apix.media.example/",
    AUTH_SERVER_BASE_URL to "https://apix.media.example/",
)

/**
 * Holds the same URLs as the production map.
 */
internal fun uatConfig() = mapOf(
    BFF_SERVER_BASE_URL to  "https://apix.media.example/",
    CONFIG_SERVER_BASE_URL to  "https://hf-apix.media.example/",
    BIFROST_SERVER_BASE_URL to  "https://bifrost-api.media.example/",
    STRING_STORE_SERVER_BASE_URL to  "https://hf-apix.media.example/",
    AUTH_SERVER_BASE_URL to  "https://apix.media.example/",
)

/**
 * Points every key at pre-production hosts. All three maps hold the same five keys, so a key that
 * resolves in one environment resolves in all.
 */
internal fun preprodConfig() = mapOf(
    BFF_SERVER_BASE_URL  to "https://pp-apix.media.example/",
    CONFIG_SERVER_BASE_URL to "https://pp-hf-apix.media.example/",
    BIFROST_SERVER_BASE_URL to "https://bifrost-api-pp.media-labs.example/",
    STRING_STORE_SERVER_BASE_URL to "https://pp-hf-apix.media.example/",
    AUTH_SERVER_BASE_URL to "https://pp-apix.media.example/",
)
