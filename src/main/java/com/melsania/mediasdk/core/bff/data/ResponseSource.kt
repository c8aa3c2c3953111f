/*
 * Tells whether a response came from the network or from a cache.
 */
package com.melsania.mediasdk.core.bff.data

enum class ResponseSource { NETWORK, CACHE }
