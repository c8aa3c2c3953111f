/*
 * Animation type plus optional payload; both are nullable and default to null.
 */
package com.melsania.mediasdk.core.bff.models.feature.animation

data class BffCoreAnimation(
    val animationType: BffAnimationType? = null,
    val animationData: BffAnimationData? = null
)
