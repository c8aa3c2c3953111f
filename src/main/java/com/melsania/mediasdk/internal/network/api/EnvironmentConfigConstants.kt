/*
 * Key names used to look up URLs in the environment maps; each constant's value equals its own
 * name.
 */
package com.melsania.mediasdk.internal.network.api

internal const val BFF_SERVER_BASE_URL = "BFF_SERVER_BASE_URL"
internal const val CONFIG_SERVER_BASE_URL = "CONFIG_SERVER_BASE_URL"
internal const val BIFROST_SERVER_BASE_URL = "BIFROST_SERVER_BASE_URL"
internal const val STRING_STORE_SERVER_BASE_URL = "STRING_STORE_SERVER_BASE_URL"
internal const val AUTH_SERVER_BASE_URL = "AUTH_SERVER_BASE_URL"
