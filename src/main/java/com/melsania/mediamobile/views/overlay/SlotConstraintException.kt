package com.melsania.mediamobile.views.overlay

/**
 * Thrown when a partner view exceeds the fixed slot bounds.
 */
class SlotConstraintException(
    message: String
) : IllegalStateException(message)
