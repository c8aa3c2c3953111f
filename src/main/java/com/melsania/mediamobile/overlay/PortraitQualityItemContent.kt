/*
 * Draws one row of a lazy quality list: the index selects an option, QualityOptionRow.Content
 * draws it, and a click passes that option to onSelected.
 */
package com.melsania.mediamobile.overlay

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.melsania.mediamobile.api.VideoQualityOption
import com.norbelor.media.internal.obf.ui.QualityOptionRow

private class PortraitQualityItemContent(
    private val items: List<VideoQualityOption>,
    private val onSelected: (VideoQualityOption) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must fall within items, because an out-of-range index throws here.
        val option = items[index]
        QualityOptionRow.Content(
            option = option,
            onClick = { onSelected(option) },
        )
    }
}
