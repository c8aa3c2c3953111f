/*
 * Maps PlayerSettingsTypeInfo onto BffPlayerSettingsType by pairing the three known categories
 * with their same-named entries.
 */
@file:JvmName("BffPlayerSettingsTypeKt")

package com.melsania.mediasdk.core.bff.models.feature.player

import com.norbelor.media.internal.obf.settings.PlayerSettingsTypeInfo

/**
 * Any PlayerSettingsTypeInfo value other than these three yields NONE rather than throwing.
 */
fun PlayerSettingsTypeInfo.toPlayerSettingsType(): BffPlayerSettingsType =
    when (this) {
        PlayerSettingsTypeInfo.VIDEO_QUALITY -> BffPlayerSettingsType.VIDEO_QUALITY
        PlayerSettingsTypeInfo.AUDIO_LANGUAGE -> BffPlayerSettingsType.AUDIO_LANGUAGE
        PlayerSettingsTypeInfo.SUBTITLE -> BffPlayerSettingsType.SUBTITLE
        else -> BffPlayerSettingsType.NONE
    }
