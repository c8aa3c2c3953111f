/*
 * Compile-time defaults for adaptive bitrate, bandwidth estimation, buffering, historical
 * bandwidth retention and live playback-rate control, read from the companion without an instance.
 * Several settings have a LIVE_ counterpart whose default is zero or empty. Most values follow
 * their name suffix: _MS milliseconds, _US microseconds, bitrates in bits per second.
 */
package com.melsania.mediasdk.internal.constants

/**
 * ABR config constants
 *
 * Units:
 *  Data rates in bits per second (bps).
 *  Image resolutions in pixels (px).
 *  Durations in milliseconds (ms).
 *  Durations in microseconds (us).
 *
 */
class AbrDefaultConfig {
    companion object {


        const val DEFAULT_BANDWIDTH_ESTIMATION_OPTION = 3
        const val DEFAULT_LIVE_BANDWIDTH_ESTIMATION_OPTION = 0

        // Initial values in case network type is not available
        const val DEFAULT_STARTING_BITRATE_WIFI = 2048_000         // 2 Mbps
        const val DEFAULT_STARTING_BITRATE_ETHERNET = 1600_000     // 1.6 Mbps
        const val DEFAULT_STARTING_BITRATE_CELLULAR = 1300_000     // 1.3 Mbps

        // Factor represents the multiplier of bitrate (in bps) above which selection should be done.
        val DEFAULT_ABR_ADAPTIVE_FACTORS = listOf(0.7f, 0.7f, 0.5f, 0.65f, 0.65f)
        /**
         * Empty, unlike the five-entry on-demand factor list above.
         */
        val DEFAULT_LIVE_ABR_ADAPTIVE_FACTORS = emptyList<Float>()

        const val DEFAULT_ADAPTIVE_BITRATE_OPTION = 3
        const val DEFAULT_LIVE_ADAPTIVE_BITRATE_OPTION = 0
        const val DEFAULT_USE_SEPARATE_CELLULAR_BANDWIDTH = true

        /**
         * 6,000,000 us is 6 s; the optimal, low and high lengths below are 32 s, 24 s and 32 s, so
         * low sits under optimal and high equals it.
         */
        const val DEFAULT_ABR_ADAPTIVE_MIN_BUFFER_LENGTH_US =  6000_000
        const val DEFAULT_ABR_ADAPTIVE_OPT_BUFFER_LENGTH_US =  32000_000
        const val DEFAULT_ABR_ADAPTIVE_LOW_BUFFER_LENGTH_US =  24000_000
        const val DEFAULT_ABR_ADAPTIVE_HIGH_BUFFER_LENGTH_US =  32000_000

        /**
         * All four live buffer lengths default to 0 rather than mirroring the on-demand values.
         */
        const val DEFAULT_LIVE_ABR_ADAPTIVE_MIN_BUFFER_LENGTH_US =  0
        const val DEFAULT_LIVE_ABR_ADAPTIVE_OPT_BUFFER_LENGTH_US =  0
        const val DEFAULT_LIVE_ABR_ADAPTIVE_LOW_BUFFER_LENGTH_US =  0
        const val DEFAULT_LIVE_ABR_ADAPTIVE_HIGH_BUFFER_LENGTH_US =  0

        const val DEFAULT_USE_HISTORICAL_BANDWIDTH = false
        /**
         * 1000*60*60*24 is evaluated as Int (86,400,000, within range) and the trailing 7L makes
         * the product Long: 604,800,000 ms, seven days.
         */
        const val DEFAULT_MAX_DURATION_TO_RETAIN_WIFI_BANDWIDTH_MS = 1000*60*60*24*7L
        /**
         * 1000*60*30L gives 1,800,000 ms, thirty minutes, as a Long.
         */
        const val DEFAULT_MAX_DURATION_TO_RETAIN_CELLULAR_BANDWIDTH_MS = 1000*60*30L

        /**
         * Float, while the low playback rate and the half-life values below are Double literals.
         */
        const val DEFAULT_BANDWIDTH_FRACTION = 0.7f
        const val DEFAULT_INITIAL_VIDEO_RESOLUTION_ENABLED = false
        /**
         * Both dimensions default to the largest Int; the enabling flag on the line above is
         * false.
         */
        const val DEFAULT_INITIAL_VIDEO_RESOLUTION_WIDTH = Int.MAX_VALUE
        const val DEFAULT_INITIAL_VIDEO_RESOLUTION_HEIGHT = Int.MAX_VALUE
        /**
         * 25,000 ms is 25 s; the next two are 10 s and 25 s.
         */
        const val DEFAULT_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS = 25_000
        const val DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_MS = 10_000
        const val DEFAULT_MAX_DURATION_FOR_QUALITY_DECREASE_MS = 25_000

        const val DEFAULT_PBA_CONFIG = ""
        const val DEFAULT_LIVE_PBA_CONFIG = ""

        /**
         * 25,000,000 us is 25 s, held as a Long unlike the Int buffer lengths above.
         */
        const val DEFAULT_STARTUP_LIVE_OFFSET_US = 25_000_000L
        const val DEFAULT_ENABLE_CUSTOM_TARGET_BYTES = true
        const val DEFAULT_IS_REINIT_BANDWIDTH_METER_FOR_FIRST_REAL_BANDWIDTH = false

        const val DEFAULT_LIVE_PB_RATE_CONTROL_ENABLED = false
        /**
         * Long literals 10,000 and 20,000, so the high threshold is twice the low one; their names
         * carry no unit suffix.
         */
        const val DEFAULT_LIVE_PB_RATE_CONTROL_BUFFER_LOW = 10_000L
        const val DEFAULT_LIVE_PB_RATE_CONTROL_BUFFER_HIGH = 20_000L
        const val DEFAULT_LIVE_PB_RATE_CONTROL_LOW_RATE = 0.9
        const val DEFAULT_LIVE_PB_RATE_CONTROL_THROTTLE_SEC = 3

        const val DEFAULT_BANDWIDTH_ESTIMATION_EWMA_FAST_HALF_LIFE = 2.0
        const val DEFAULT_BANDWIDTH_ESTIMATION_EWMA_SLOW_HALF_LIFE = 5.0
    }
}
