package com.melsania.mediasdk.core.bff.models.widget

/**
 * Encapsulates a simple piece of text to be shown in the player area.
 *
 */
data class InfoText(
    override val textData: String,
    override val type: MessageType = MessageType.NONE,
    override val links: List<BffTextWidgetLink> = emptyList()
) : BffText(
    textData = textData, type = type, links = links
)
