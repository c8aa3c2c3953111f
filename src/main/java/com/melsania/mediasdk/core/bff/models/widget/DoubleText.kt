/*
 * A BffText plus a required firstText; type defaults to MessageType.NONE and links to an empty
 * list.
 */
package com.melsania.mediasdk.core.bff.models.widget

data class DoubleText(
    val firstText: String,
    override val textData: String,
    override val type: MessageType = MessageType.NONE,
    override val links: List<BffTextWidgetLink> = listOf()
) : BffText(textData, type, links)
