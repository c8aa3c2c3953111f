package com.melsania.mediasdk.core.bff.models.common

/**
 * Badge showing an advertisement label
 */

data class BffAdBadge(
    val label: String
) : BffBadge
