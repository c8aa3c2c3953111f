/*
 * Wraps a list of setting items in the order given.
 */
package com.melsania.mediasdk.core.bff.models.widget

data class BffSettings(
    val items: List<BffSettingItem>
)
