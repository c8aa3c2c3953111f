/*
 * Animation kinds; UNRECOGNIZED covers any proto type other than PROGRESS or ANIMATION_NONE.
 */
package com.melsania.mediasdk.core.bff.models.feature.animation

enum class BffAnimationType {
    ANIMATION_NONE,
    PROGRESS,
    UNRECOGNIZED
}
