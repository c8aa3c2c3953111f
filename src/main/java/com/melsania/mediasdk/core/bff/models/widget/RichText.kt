/*
 * Text value that forwards its text, type and links to `BffText`, defaulting to `MessageType.NONE`
 * and no links.
 */
package com.melsania.mediasdk.core.bff.models.widget

data class RichText(
    override val textData: String,
    override val type: MessageType = MessageType.NONE,
    override val links: List<BffTextWidgetLink> = emptyList()
) : BffText(textData, type, links)
