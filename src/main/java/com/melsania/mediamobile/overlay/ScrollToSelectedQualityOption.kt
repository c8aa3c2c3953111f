package com.melsania.mediamobile.overlay

import androidx.compose.foundation.lazy.LazyListState

/** Scrolls the list to the active quality when it lies outside the visible items. */
internal suspend fun scrollToSelectedQualityOption(
    selectedIndex: Int,
    listState: LazyListState,
) {
    if (selectedIndex < 0) return
    val firstVisible = listState.firstVisibleItemIndex
    // Example: first visible 3 with 5 visible items gives lastVisible 7. With no visible items the
    // range is empty, so it scrolls.
    val lastVisible = firstVisible + listState.layoutInfo.visibleItemsInfo.size - 1
    val selectedNotInView = selectedIndex !in firstVisible..lastVisible
    if (selectedNotInView) {
        listState.scrollToItem(selectedIndex)
    }
}
