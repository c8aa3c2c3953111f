/*
 * Exposes the current analytics session identifier to callers.
 */
package com.melsania.mediasdk.analytics.api

interface Analytics {
    fun getSessionId(): String
}
