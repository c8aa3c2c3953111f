package com.melsania.mediasdk.core.bff.models.widget

/**
 * Header item. Holds the data object and how it's supposed to be displayed.
 */
data class BffHeaderItem(
    /**
     * Actual data of the item.
     */
    val item: HeaderItemData?,
    /**
     * Item orientation.
     */
    val orientation: BffOrientation,
    /**
     * Item Alignment.
     */
    val alignment: BffAlignment,
)
