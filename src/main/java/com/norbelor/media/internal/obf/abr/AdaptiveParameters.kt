package com.norbelor.media.internal.obf.abr

/** The switching thresholds of the adaptive track selection, as ExoPlayer's AdaptiveTrackSelection takes them. */
data class AdaptiveParameters(
    val minDurationForQualityIncreaseMs: Int = 10_000,
    val maxDurationForQualityDecreaseMs: Int = 25_000,
    val minDurationToRetainAfterDiscardMs: Int = 25_000,
    val bandwidthFraction: Float = 0.7f,
)
