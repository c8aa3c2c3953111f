/*
 * Progress animation settings: duration in ms, color, and an action to run on completion. All are
 * optional.
 */
package com.melsania.mediasdk.core.bff.models.feature.animation

import com.melsania.mediasdk.core.bff.models.common.BffActions
import com.melsania.mediasdk.core.bff.models.feature.color.BffColor

data class BffProgressAnimationData(
    val animationDurationMs: Long? = null,
    val color: BffColor? = null,
    val onAnimationCompleteAction: BffActions? = null
) : BffAnimationData()
