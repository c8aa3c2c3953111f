/*
 * Bundles language info, actions and three Boolean flags; isSelectedByUser defaults false.
 */
package com.melsania.mediasdk.core.bff.models.common

data class BffContentLanguageItem(
    val isDefault: Boolean,
    val isSelected: Boolean,
    val languageItem: BffLanguageItemInfo,
    val action: BffActions,
    val isSelectedByUser: Boolean = false,
)
