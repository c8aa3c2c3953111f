package com.melsania.mediamobile.overlay

import androidx.compose.foundation.lazy.LazyListState
import kotlin.ranges.coerceAtLeast

/** Scrolls the portrait quality list to the selected option. */
private suspend fun scrollToSelectedPortraitOption(
    selectedIndex: Int,
    listState: LazyListState,
) {
    // A negative index is skipped, so the list keeps its current position.
    if (selectedIndex >= 0) {
        listState.scrollToItem(selectedIndex.coerceAtLeast(0))
    }
}
