package com.melsania.mediasdk.core.bff.models.widget

/**
 * Landscape and portrait keep separate option group lists; widgetCommons is also passed to
 * BffWidget.
 */
data class BffPlayerSettingsWidget(
    override val widgetCommons: BffWidgetCommons,
    val optionListMap: Map<String, BffPlayerSettingsList>,
    val landscapeOptionListGroups: List<BffPlayerSettingsOptionListGroup>,
    val portraitOptionListGroups: List<BffPlayerSettingsOptionListGroup>,
    val textList: BffTextListWidget,
) : BffWidget(widgetCommons), BffSettingsWidget
