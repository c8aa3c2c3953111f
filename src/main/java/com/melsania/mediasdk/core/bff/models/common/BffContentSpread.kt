/*
 * Enum of three spread values: start, end and even.
 */
package com.melsania.mediasdk.core.bff.models.common

enum class BffContentSpread {
    SPREAD_START,
    SPREAD_END,
    SPREAD_EVEN,
}
