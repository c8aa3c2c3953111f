package com.melsania.mediasdk.core.bff.models.common

/**
 * A common interface for all bff badges.
 *
 */

sealed interface BffBadge
