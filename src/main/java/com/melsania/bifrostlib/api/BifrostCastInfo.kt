/*
 * Value pair joining a cast device identifier to its cast session identifier.
 */
package com.melsania.bifrostlib.api

data class BifrostCastInfo(
    val castDeviceId: String,
    val castSessionId: String
)
