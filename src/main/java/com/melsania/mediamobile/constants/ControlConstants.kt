/*
 * Shared timing constants: Int animation durations named by their value, a skip step in seconds,
 * and Long millisecond delays.
 */
package com.melsania.mediamobile.constants

internal const val ANIMATION_DURATION_300 = 300
internal const val ANIMATION_DURATION_200 = 200
internal const val ANIMATION_DURATION_150 = 150
internal const val ANIMATION_DURATION_50 = 50

internal const val SKIP_DURATION_IN_SECOND = 10
internal const val AUTO_DISMISS_TIME_MS = 5_000L
internal const val DELAY_DURATION_500L = 500L
