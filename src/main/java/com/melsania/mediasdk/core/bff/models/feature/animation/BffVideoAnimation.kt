/*
 * Holds one video animation's type, source and duration in milliseconds.
 */
package com.melsania.mediasdk.core.bff.models.feature.animation

data class BffVideoAnimation (
    val type: String,
    val src: String,
    val durationInMs: Long
)
