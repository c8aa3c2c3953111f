package com.melsania.mediasdk.core.bff.models.widget

/**
 * Header widget.
 */

data class BffHeader(
    /**
     * Ordered list of header items.
     */
    val items: List<BffHeaderItem>,
) {
}
