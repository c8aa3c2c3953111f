/*
 * A content-type lambda that gives null for any option passed to it.
 */
package com.melsania.mediamobile.overlay

import com.melsania.mediamobile.api.VideoQualityOption

internal object QualityNoContentType : (VideoQualityOption) -> Any? {
    override fun invoke(item: VideoQualityOption): Any? = null
}
