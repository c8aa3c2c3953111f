package com.melsania.bifrostlib.api

/**
 * Marks integer values that denote an event type, such as
 * [EventType.TRACK] or [EventType.IDENTIFY].
 */
@Retention(AnnotationRetention.BINARY)
annotation class EventType {
    companion object {
        /**
         * Values start at 1, so 0 never matches a defined event type.
         */
        const val TRACK = 1
        const val IDENTIFY = 2
        const val HEARTBEAT = 3
        const val STAGGERED = 4
    }
}
