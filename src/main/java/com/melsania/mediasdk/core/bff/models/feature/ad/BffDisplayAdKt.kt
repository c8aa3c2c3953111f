/*
 * Maps a DisplayAdProto to BffDisplayAd by copying the text, taking the badge label and the
 * extra-large image source, and converting trackers.
 */
@file:JvmName("BffDisplayAdKt")

package com.melsania.mediasdk.core.bff.models.feature.ad

import com.melsania.mediasdk.core.bff.models.common.toBffAdTrackers
import com.norbelor.media.internal.obf.ads.DisplayAdProto

fun DisplayAdProto.toBffDisplayAd() = BffDisplayAd(
    title = title,
    subTitle = subTitle,
    adBadge = badge.label,
    imageUrl = creativeImage.extraLargeImage.src,
    trackers = tracker.toBffAdTrackers()
)
