package com.melsania.mediasdk.core.bff.models.widget

/**
 * Enum to define widget width relative to player width
 */
enum class HorizontalAlignmentRatio {
    /**
     * Declaration order sets each ordinal, so STANDARD is ordinal 0.
     */
    STANDARD,
    RIGHT_CONSTRAINED,
    LEFT_CONSTRAINED
}
