/*
 * Holds one option and, when invoked, hands that same option to onSelected.
 */
package com.melsania.mediamobile.overlay

import com.melsania.mediamobile.api.VideoQualityOption

private class QualityOptionClick(
    private val onSelected: (VideoQualityOption) -> Unit,
    private val option: VideoQualityOption,
) : () -> Unit {
    override fun invoke() = onSelected(option)
}
