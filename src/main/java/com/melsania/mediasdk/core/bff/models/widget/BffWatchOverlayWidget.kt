/*
 * Watch overlay widget model holding common widget data and a settings widget.
 */
package com.melsania.mediasdk.core.bff.models.widget

data class BffWatchOverlayWidget(
    override val widgetCommons: BffWidgetCommons,
    val settings: BffSettingsWidget
) : BffWidget(widgetCommons)
