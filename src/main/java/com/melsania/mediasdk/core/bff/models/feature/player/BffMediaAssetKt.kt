/*
 * Maps MediaAssetInfo to BffMediaAsset, converting primary, fallback and language preference
 * through their own mapping functions.
 */
@file:JvmName("BffMediaAssetKt")

package com.melsania.mediasdk.core.bff.models.feature.player

import com.melsania.mediasdk.core.bff.models.common.toBffContentLanguagePreference
import com.norbelor.media.internal.obf.model.MediaAssetInfo
import java.util.UUID

/**
 * A blank sessionId is replaced by a new random UUID, so the result's sessionId is never blank.
 */
fun MediaAssetInfo.toBffMediaAsset() = BffMediaAsset(
    primary = primary.toBffPlaybackParams(),
    fallback = fallback.toBffPlaybackParams(),
    repeatMode = repeatMode,
    defaultAudioLanguage = defaultAudioLanguage,
    defaultTextLanguage = defaultTextLanguage,
    sessionId = sessionId.ifBlank { UUID.randomUUID().toString() },
    languagePreferenceInfo = languagePreferenceInfo.toBffContentLanguagePreference()
)
