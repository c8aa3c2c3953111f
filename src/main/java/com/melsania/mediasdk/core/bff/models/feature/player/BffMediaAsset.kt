package com.melsania.mediasdk.core.bff.models.feature.player

import com.melsania.mediasdk.core.bff.models.common.BffContentLanguagePreference

/**
 * Media asset config info from the BFF model.
 */
data class BffMediaAsset(
    val primary: BffPlaybackParams,
    val fallback: BffPlaybackParams,
    val repeatMode: Boolean,
    val defaultAudioLanguage: String,
    val defaultTextLanguage: String,
    val sessionId: String,
    val languagePreferenceInfo: BffContentLanguagePreference
)
