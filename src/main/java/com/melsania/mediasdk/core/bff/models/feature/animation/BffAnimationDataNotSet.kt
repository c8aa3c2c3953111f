/*
 * Singleton marker used when animation data holds no progress payload.
 */
package com.melsania.mediasdk.core.bff.models.feature.animation

object BffAnimationDataNotSet: BffAnimationData()
