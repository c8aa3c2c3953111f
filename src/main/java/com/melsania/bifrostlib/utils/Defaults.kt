/*
 * Shared bounds and defaults for flushing, queue, batch and payload sizes and retry timing, plus
 * names for the disk queue directory, preferences datastore and event files.
 */
package com.melsania.bifrostlib.utils

internal const val LIB_TAG = "Bifrost"
internal const val MIN_FLUSH_QUEUE_SIZE_EXTENT = 5
internal const val MIN_FLUSH_INTERVAL_EXTENT: Long = 7500
internal const val MAX_QUEUE_SIZE = 1000
internal const val MAX_BATCH_SIZE: Long = 475000
internal const val MAX_PAYLOAD_SIZE: Int = 30000
internal const val DEFAULT_FLUSH_QUEUE_SIZE = 10
internal const val DEFAULT_FLUSH_INTERVAL: Long = 30000
internal const val DEFAULT_RETRY_INITIAL_DELAY: Long = 500
internal const val DEFAULT_RETRY_COUNT: Long = 2

internal const val DIRECTORY: String = "bifrost-disk-queue"
internal const val PREFS_DATASTORE: String = "bifrost-prefs_datastore"
/**
 * The event file names separate the track, staggered and heartbeat queues.
 */
internal const val TRACK_EVENTS_FILE: String = "hotstar-bifrost"
internal const val STAGGERED_EVENTS_FILE: String = "hotstar-bifrost-staggered"
internal const val HEARTBEAT_EVENTS_FILE: String = "hotstar-bifrost-heartbeat"
