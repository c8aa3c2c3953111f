package com.melsania.mediasdk.core.bff.models.common

import javax.annotation.concurrent.Immutable

/**
 * Holds click, impression and interaction trackers
 */
@Immutable
data class BffAdTrackers(
    val clickTrackers: List<String>,
    val impressionTrackers: List<String>,
    val interactionTrackers: List<String>
)
