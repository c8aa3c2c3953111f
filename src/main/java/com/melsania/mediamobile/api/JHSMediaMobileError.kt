package com.melsania.mediamobile.api

/**
 * Shared value object for SDK/player errors (for generic error callbacks).
 *
 * [errorMessage] should be a short public/customer-facing message. Do not pass exception stack traces or class names for display to end users.
 *
 * [errorTitle] is optional; empty when the source has no title.
 */
data class JHSMediaMobileError(
    val errorCode: String,
    val errorMessage: String,
    val errorTitle: String = "",
)
