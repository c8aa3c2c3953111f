/*
 * Sealed base for animation payloads, such as progress data.
 */
package com.melsania.mediasdk.core.bff.models.feature.animation

sealed class BffAnimationData
