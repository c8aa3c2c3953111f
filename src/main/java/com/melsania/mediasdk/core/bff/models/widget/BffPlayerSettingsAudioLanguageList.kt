/*
 * Holds the audio-language settings list, with its filter languages, per-language actions and
 * optional nudge accessories.
 */
package com.melsania.mediasdk.core.bff.models.widget

import com.melsania.mediasdk.core.bff.models.common.BffActions
import com.melsania.mediasdk.core.bff.models.feature.player.BffPlayerSettingsType

/**
 * Both collections default to empty, while audioNudge has no default and may be null.
 */
data class BffPlayerSettingsAudioLanguageList(
    override val title: String,
    override val type: BffPlayerSettingsType,
    val audioNudge: HashMap<String, BffSettingsOptionAccessory>?,
    val audioLanguageFilterList: List<BffLanguage> = emptyList(),
    val audioLanguageActions: Map<String, BffActions> = emptyMap()
) : BffPlayerSettingsList(title, type)
