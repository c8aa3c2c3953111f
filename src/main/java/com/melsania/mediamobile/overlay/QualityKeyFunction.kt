/*
 * Wraps a per-option key lambda so the list can ask by index: index 0 yields key(items[0]).
 */
package com.melsania.mediamobile.overlay

import com.melsania.mediamobile.api.VideoQualityOption

internal class QualityKeyFunction(
    private val key: (VideoQualityOption) -> Any,
    private val items: List<VideoQualityOption>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
