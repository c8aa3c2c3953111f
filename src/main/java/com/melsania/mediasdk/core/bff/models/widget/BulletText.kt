/*
 * A BffText variant with no extra fields; type defaults to MessageType.NONE and links to an empty
 * list.
 */
package com.melsania.mediasdk.core.bff.models.widget

data class BulletText(
    override val textData: String,
    override val type: MessageType = MessageType.NONE,
    override val links: List<BffTextWidgetLink> = listOf()
) : BffText(textData, type, links)
