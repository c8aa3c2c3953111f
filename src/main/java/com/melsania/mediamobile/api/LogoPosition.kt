package com.melsania.mediamobile.api

/**
 * Position for logo placement on player.
 */
enum class LogoPosition {
    /**
     * The converters shown map PartnerLogo.Position instead of this enum.
     */
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT
}
