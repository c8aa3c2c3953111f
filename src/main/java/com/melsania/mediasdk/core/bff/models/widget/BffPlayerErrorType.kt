/*
 * Enumerates the four kinds of player error these models distinguish.
 */
package com.melsania.mediasdk.core.bff.models.widget

enum class BffPlayerErrorType {
    OTHER,
    PSP,
    CONCURRENCY,
    CONSENT_WARNING,
}
