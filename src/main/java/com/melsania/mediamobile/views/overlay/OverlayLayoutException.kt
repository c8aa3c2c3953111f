package com.melsania.mediamobile.views.overlay

/**
 * Exception for slot dimensions that could not be resolved.
 */
class OverlayLayoutException(
    message: String
) : IllegalStateException(message)
