/*
 * Gradient kinds; UNKNOWN absorbs every gradient name not matched.
 */
package com.melsania.mediasdk.core.bff.models.feature.color

enum class BffGradientType {
    UNKNOWN,
    TEXT_ON_SUBS
}
