/*
 * Sealed base for text holding a message type and links, all overridable.
 */
package com.melsania.mediasdk.core.bff.models.widget

sealed class BffText(
    open val textData: String,
    open val type: MessageType,
    open val links: List<BffTextWidgetLink>
)
