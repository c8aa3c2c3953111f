package com.melsania.mediamobile.views.overlay

/**
 * Exception for an invalid overlay registration, such as a duplicate for the same placement.
 */
class OverlayRegistrationException(
    message: String
) : IllegalStateException(message)
