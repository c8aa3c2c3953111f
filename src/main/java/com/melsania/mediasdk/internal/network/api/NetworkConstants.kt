/*
 * Timeout values, in seconds, for the auth network client.
 */
package com.melsania.mediasdk.internal.network.api

// Auth network constants
internal const val AUTH_CONNECT_TIMEOUT_SECONDS = 15L
internal  const val AUTH_READ_TIMEOUT_SECONDS = 15L
internal  const val AUTH_CALL_TIMEOUT_SECONDS = 30L
