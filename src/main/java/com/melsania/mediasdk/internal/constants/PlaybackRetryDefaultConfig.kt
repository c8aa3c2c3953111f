package com.melsania.mediasdk.internal.constants

/**
 * Holds only companion constants, so values are read as PlaybackRetryDefaultConfig.NAME and an
 * instance carries no state.
 */
class PlaybackRetryDefaultConfig {
    /**
     * The const vals are inlined into callers at compile time, so a changed value reaches only
     * code rebuilt against it; the two sets are plain vals read at runtime. Units differ by type:
     * the BFF initial-load base and max delays are Double, the VOD and live delays Int, and the
     * live fixed delay, fallback overlay delay and time window Long. The window works out as 3 ×
     * 3,600,000 = 10,800,000 ms.
     */
    companion object {
        //////----------------------------------------------------------
        //// Default keys for configurations received from external source
        /////----------------------------------------------------------
        // Network error codes on which retries must be done
        val DEFAULT_HTTP_RETRY_STATUS_CODES: Set<Int> = setOf(
            408,
            502,
            504,
        )

        // Max number of retry attempts to be done at page level
        const val DEFAULT_MAX_PAGE_LEVEL_RETRY_NUMBER = 15

        // Max number of retry attempts to be done at player level
        const val DEFAULT_MAX_PLAYER_RETRY_NUM = 2

        // Flag to check whether PC retry should be enabled or not
        const val DEFAULT_ENABLE_PC_RETRY = true

        // Max number of retry attempts to be done by Playback Coordinator
        const val DEFAULT_PC_RETRY_MAX_COUNT = 2

        // Max number of retry attempts to be done by BFF
        const val DEFAULT_BFF_RETRY_MAX_COUNT = 2

        // Max number of retry attempts to be done during initial load of page by BFF
        const val DEFAULT_BFF_INITIAL_LOAD_RETRY_MAX_COUNT = 3

        // Base time in ms for retries during initial load of page by BFF
        const val DEFAULT_BFF_INITIAL_LOAD_BASE_TIME_MS = 2000.toDouble()

        // A set of player error keys on which live retry requires a fixed delay retry strategy
        val FIXED_DELAY_PLAYER_ERROR_KEYS_FOR_LIVE_VALUE: Set<String> = hashSetOf(
            "android.playback.NM-4040",
        )

        // fixed delay time before retry for live
        const val DEFAULT_LIVE_FIXED_DELAY_BEFORE_RETRY_MS = 4000L

        // Max delay time in ms for retries during initial load of page by BFF
        const val DEFAULT_BFF_INITIAL_LOAD_MAX_DELAY_MS = 8000.toDouble()

        // Flag to enable delay for VOD retry
        const val DEFAULT_ENABLE_DELAY_FOR_VOD = false

        // Base time in ms for retries to be done in case of VOD
        const val DEFAULT_BASE_DELAY_FOR_VOD_MS = 2000

        // Max delay time in ms for retries to be done in case of VOD
        const val DEFAULT_MAX_DELAY_FOR_VOD_MS = 8000

        // Flag to enable delay for live retry
        const val DEFAULT_ENABLE_DELAY_FOR_LIVE = false

        // Base time in ms for retries to be done in case of live
        const val DEFAULT_BASE_DELAY_FOR_LIVE_MS = 2000

        // Max delay time in ms for retries to be done in case of live
        const val DEFAULT_MAX_DELAY_FOR_LIVE_MS = 8000

        // Path of the player endpoint to make PC retry on
        const val DEFAULT_PC_RETRY_PATH = "play/v5/playback/content/"

        // Delay to show Fallback URL retry overlay in millis
        const val DEFAULT_DELAY_FALLBACK_URL_LOADING_IN_MS = 100L

        // Time window (3 hours) within which retries can be allowed to happen
        const val DEFAULT_RETRY_TIME_WINDOW_MS = 10_800_000L
    }
}
