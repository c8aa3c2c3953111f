/*
 * Immutable data holder for one audio-track choice in player settings, describing its language,
 * channel count, quality, role and MIME type; `isSelected` is also passed up to
 * `BffSettingsOption`.
 */
package com.melsania.mediasdk.core.bff.models.widget

import com.melsania.mediasdk.core.bff.models.common.BffIllustration

data class PlayerSettingsAudioOption(
    val name: String,
    val iso3: String,
    override val isSelected: Boolean,
    val nativeScript: String,
    val languageTag: String,
    val channelCount: Int,
    val qualityTag: PlayerSettingAudioQuality,
    val description: String = "",
    val roleFlag: Int,
    val mediaId: Long = -1,
    val sampleMimeType: String,
    val nameForEnglishLocale: String,
    val accessoryIcon: BffIllustration? = null,
    val disableRemembrance: Boolean = false,
) : BffSettingsOption(isSelected)
