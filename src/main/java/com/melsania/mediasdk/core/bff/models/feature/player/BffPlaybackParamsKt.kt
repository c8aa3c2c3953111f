/*
 * Maps PlaybackParamsInfo to BffPlaybackParams, throwing NullPointerException when contentUrl,
 * licenseUrl or playbackTags is null.
 */
@file:JvmName("BffPlaybackParamsKt")

package com.melsania.mediasdk.core.bff.models.feature.player

import com.norbelor.media.internal.obf.model.PlaybackParamsInfo

fun PlaybackParamsInfo.toBffPlaybackParams() = BffPlaybackParams(
    contentUrl = contentUrl!!,
    licenseUrl = licenseUrl!!,
    playbackTags = playbackTags!!
)
