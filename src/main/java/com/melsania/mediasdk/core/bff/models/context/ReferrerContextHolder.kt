/*
 * Holds a changeable referrer UIContext behind a holder that a UIContext keeps fixed.
 */
package com.melsania.mediasdk.core.bff.models.context

data class ReferrerContextHolder(
    var referrerContext: UIContext? = null
)
