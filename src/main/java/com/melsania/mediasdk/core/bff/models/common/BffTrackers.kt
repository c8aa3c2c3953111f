package com.melsania.mediasdk.core.bff.models.common

import javax.annotation.concurrent.Immutable

/**
 * Represents a set of trackers.
 *
 * @property urls the tracker urls.
 */
@Immutable
data class BffTrackers(
    val urls: List<String>,
)
