/*
 * Receives values parsed from HLS tags: keyed numbers, timestamps with a discontinuity flag,
 * boolean flags and segment time ranges.
 */
package com.melsania.media3.player.core.exo.parser

interface HlsTagListener {
    fun onTagValue(key: String, value: Long)
    fun onNamedTagValue(
        key: String,
        value: Long,
    )
    fun onTagTimestamp(timestamp: Long, isDiscontinuity: Boolean)
    fun onTagFlag(value: Boolean)
    fun onSegmentTags(startTime: Long, endTime: Long, hasDateRange: Boolean)
}
