package com.melsania.mediamobile.views.overlay

import com.melsania.mediamobile.api.overlay.OverlayPlacement

/**
 * Cache key for one slot host: the registration's identity together with its placement and
 * slot size.
 */
internal data class SlotHostKey(
    val registrationIdentity: Int,
    val placement: OverlayPlacement,
    val slotWidth: Int,
    val slotHeight: Int,
)
