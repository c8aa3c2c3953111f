package com.melsania.mediamobile.api

/**
 * Metadata for the JHS Media Mobile SDK.
 */
data class JHSSDKMetaData(
    val version: String,
)
