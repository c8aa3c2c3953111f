package com.melsania.mediamobile.views.overlay

/**
 * Exception for a failed OverlayRegistration factory invocation.
 */
class OverlayFactoryException(
    message: String,
    cause: Throwable
) : IllegalStateException(message, cause)
