/*
 * Widget model carrying a list of text entries with accessibility info, plus a placeholder default
 * instance.
 */
package com.melsania.mediasdk.core.bff.models.widget

import com.melsania.mediasdk.core.bff.models.common.BffAccessibility

data class BffTextListWidget(
    override val widgetCommons: BffWidgetCommons,
    val textList: List<BffText>,
    val altInfo: BffAccessibility
) : BffWidget(widgetCommons), BffTraySpaceWidget {

    companion object {
        /**
         * The placeholder uses default commons, holds no texts and has an empty accessibility
         * label.
         */
        val DEFAULT =
            BffTextListWidget(BffWidgetCommons.DEFAULT, listOf(), BffAccessibility(label = ""))
    }
}
