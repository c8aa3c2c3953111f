/*
 * Header item data that holds one button, which may be null.
 */
package com.melsania.mediasdk.core.bff.models.widget

data class BffCastButtonItem(
    val button: BffButton?,
) : HeaderItemData
