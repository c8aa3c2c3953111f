/*
 * Pairs nullable setting item data with a BffOrientation value.
 */
package com.melsania.mediasdk.core.bff.models.widget

data class BffSettingItem(
    val item: SettingItemData?,
    val orientation: BffOrientation
)
