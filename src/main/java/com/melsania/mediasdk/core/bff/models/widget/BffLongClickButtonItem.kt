/*
 * Header item that wraps a common button, with a long-press duration in milliseconds and a flag to
 * enable it.
 */
package com.melsania.mediasdk.core.bff.models.widget

data class BffLongClickButtonItem(
    val longClickDurationInMS: Long,
    val longClickEnabled: Boolean,
    val button: BffCommonButton
) : HeaderItemData
