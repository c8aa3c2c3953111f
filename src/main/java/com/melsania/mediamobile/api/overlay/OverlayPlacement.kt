package com.melsania.mediamobile.api.overlay

/**
 * Slot where an OverlayRegistration's view goes, named by the constants below.
 */
enum class OverlayPlacement {
    /**
     * Full-width slot below the seekbar.
     */
    BELOW_SEEKBAR_FULL_WIDTH,

    /**
     * Option slot in the top-right corner.
     */
    TOP_RIGHT_OPTION_SLOT,
}
