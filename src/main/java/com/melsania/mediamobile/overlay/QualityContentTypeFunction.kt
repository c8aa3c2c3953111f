/*
 * Maps a list index to the content type of the option at that index; an out-of-range index throws.
 */
package com.melsania.mediamobile.overlay

import com.melsania.mediamobile.api.VideoQualityOption

internal class QualityContentTypeFunction(
    private val contentType: (VideoQualityOption) -> Any?,
    private val items: List<VideoQualityOption>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
