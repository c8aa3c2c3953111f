/*
 * Enumerates the four edges an arrow can align to: start, top, end and bottom.
 */
package com.melsania.mediasdk.core.bff.models.common

/**
 * Available arrow alignments
 */
enum class BffArrowAlignment {
    ALIGNMENT_START,
    ALIGNMENT_TOP,
    ALIGNMENT_END,
    ALIGNMENT_BOTTOM,
}
