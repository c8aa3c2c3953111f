/*
 * Callbacks, visible only inside the module, for values read from HLS playlist tags: segment
 * timing in microseconds, total time, named numeric attributes and flags.
 */
package com.melsania.player.core.exo.parser

internal interface HlsTagListener {
    fun onSegmentInfoTag(segmentDurationUs: Long, startTimeUs: Long, hasDiscontinuity: Boolean)

    fun onTimestampTag(totalTimeUs: Long, hasIntroTag: Boolean)

    fun onAttributeTag(tag: String, value: Long)

    fun onFlagTag(tag: Boolean)

    fun onValueTag(testKey: String, testValue: Long)
}
