package com.melsania.mediasdk.core.bff.models.widget

/**
 * Player control widget with two headers and settings; widgetCommons is passed to BffWidget.
 */
data class BffPlayerControlV2Widget(
    override val widgetCommons: BffWidgetCommons,
    val contentHeader: BffHeader,
    val settings: BffSettings,
    val stickyHeader: BffHeader,
) : BffWidget(widgetCommons), BffPlayerControl
