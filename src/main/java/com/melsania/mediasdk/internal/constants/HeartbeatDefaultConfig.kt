/*
 * Compile-time defaults for periodic heartbeats, QoS event suppression, speed-test triggering and
 * analytics extras.
 */
package com.melsania.mediasdk.internal.constants

class HeartbeatDefaultConfig {
    companion object {
        const val DEFAULT_HEARTBEAT_ENABLED = true
        /**
         * One heartbeat every 60 s.
         */
        const val DEFAULT_HEARTBEAT_PERIOD_IN_SECONDS = 60
        const val DEFAULT_DISABLE_ABR_CONFIG_AND_DECISION_QOS_EVENTS_FOR_LIVE = true
        const val DEFAULT_DISABLE_ABR_CONFIG_AND_DECISION_QOS_EVENTS_FOR_VOD = true
        /**
         * 4,000 ms, that is 4 s.
         */
        const val DEFAULT_GOOD_NETWORK_REQUEST_THRESHOLD_MS = 4_000
        const val DEFAULT_SKIP_GOOD_NETWORK_REQUEST_QOS_EVENTS = true
        const val DEFAULT_ENABLE_SPEED_TEST = false
        /**
         * All three speed-test trigger values default to 0L, while the speed test itself is off.
         */
        const val DEFAULT_SPEED_TEST_TRIGGER_MAX_BUFFER_COUNT = 0L
        const val DEFAULT_SPEED_TEST_TRIGGER_BUFFER_COUNT_WINDOW_TIME_MS = 0L
        const val DEFAULT_SPEED_TEST_TRIGGER_BUFFER_TIME_MS = 0L
        const val DEFAULT_ENABLE_BATTERY_INFO_FOR_ANALYTICS = false
        const val DEFAULT_DISABLE_SSAI_RESILIENCY_QOS_EVENTS = false
        const val DEFAULT_DISABLE_DOWNLOAD_START_AND_END_QOS_EVENTS = false
    }
}
