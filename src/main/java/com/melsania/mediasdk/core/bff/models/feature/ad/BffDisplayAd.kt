/*
 * Display ad content: title, subtitle, optional badge label, one image URL and trackers.
 */
package com.melsania.mediasdk.core.bff.models.feature.ad

import com.melsania.mediasdk.core.bff.models.common.BffAdTrackers

data class BffDisplayAd(
    val title: String,
    val subTitle: String,
    val adBadge: String?,
    val imageUrl: String,
    val trackers: BffAdTrackers
)
