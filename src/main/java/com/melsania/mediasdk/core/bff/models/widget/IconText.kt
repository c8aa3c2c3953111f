package com.melsania.mediasdk.core.bff.models.widget

/**
 * This widget is used to render an icon and text element.
 *
 * @property iconName is the name of the icon to use.
 * @property textData is the text to show with the icon
 * @property type the type of message to be rendered
 * @property links list of [BffTextWidgetLink] links/deep-links that this widget can point to.
 *
 */
data class IconText(
    val iconName: String,
    override val textData: String,
    override val type: MessageType = MessageType.NONE,
    override val links: List<BffTextWidgetLink> = emptyList()
) : BffText(
    textData = textData, type = type, links = links
)
