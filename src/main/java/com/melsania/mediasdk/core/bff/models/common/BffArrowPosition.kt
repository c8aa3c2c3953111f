package com.melsania.mediasdk.core.bff.models.common

/**
 * Available type of arrow position
 */

enum class BffArrowPosition {
    /**
     * Start and end are the two extremes, with center between them.
     */
    POSITION_CENTER,
    POSITION_START,
    POSITION_END
}
