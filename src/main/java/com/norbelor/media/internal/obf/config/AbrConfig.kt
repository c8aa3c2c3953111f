package com.norbelor.media.internal.obf.config

import com.norbelor.media.internal.obf.abr.AdaptiveParameters

/** Adaptive bitrate settings of the ExoPlayer stack (HSAdaptiveTrackSelection). */
data class AbrConfig(
    val adaptiveParameters: AdaptiveParameters? = null,
    val bufferLengthRatio: Float = 0f,
    val bufferLengthThreshold: Int = 0,
    val bufferGoalMs: Int = 50_000,
)
