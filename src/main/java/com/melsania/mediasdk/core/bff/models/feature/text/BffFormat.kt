package com.melsania.mediasdk.core.bff.models.feature.text

/**
 * Format represents extra formatting styles applied to text
 * <br>
 * <pre>
 * Here are some valid format methods and the corresponding format values:
 *   DEFAULT_FORMAT - no additional format is applied
 *   STRIKETHROUGH - linethrough text
 *   HIGHLIGHT
 * </pre>
 */
enum class BffFormat {
    /**
     * A new constant also needs a branch in toBffFormat.
     */
    DEFAULT_FORMAT,
    STRIKETHROUGH,
    HIGHLIGHT,
}
