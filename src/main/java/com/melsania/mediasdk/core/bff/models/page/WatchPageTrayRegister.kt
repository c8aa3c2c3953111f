package com.melsania.mediasdk.core.bff.models.page

/**
 * Position assigned to each space of the watch page.
 */
enum class WatchPageTrayRegister(val position: Int) {
    /**
     * Positions are 1-based, with the player space ahead of the tabbed space.
     */
    PLAYER_SPACE(1),

    TABBED_SPACE(2),
}
