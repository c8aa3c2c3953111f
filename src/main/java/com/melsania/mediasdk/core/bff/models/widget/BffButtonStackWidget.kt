/*
 * Holds a parsed button stack: up to two optional buttons, alignment, padding, loading flag and
 * horizontal ratio. It also stands in as several widget kinds.
 */
package com.melsania.mediasdk.core.bff.models.widget

data class BffButtonStackWidget(
    override val widgetCommons: BffWidgetCommons,
    val primaryButton: BffButtonStackCta? = null,
    val secondaryButton: BffButtonStackCta? = null,
    val alignment: ButtonStackAlignment = ButtonStackAlignment.VERTICAL,
    val padding: ButtonStackPadding,
    val showsLoading: Boolean,
    val horizontalAlignmentRatio: HorizontalAlignmentRatio = HorizontalAlignmentRatio.STANDARD,
) : BffWidget(widgetCommons), BffTraySpaceWidget, BffFooterSpaceWidget, BffRegularTrayItemWidget,
    BffTransformableWidget, BffFeedCTAWidget {
    /**
     * Always null, so this widget never carries a transform identifier.
     */
    override val transformableWidgetIdentifier: String? = null
}
