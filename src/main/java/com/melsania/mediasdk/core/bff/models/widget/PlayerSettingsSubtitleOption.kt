/*
 * Immutable subtitle-track choice whose fields mirror the audio option, without channel count,
 * quality, MIME type or icon.
 */
package com.melsania.mediasdk.core.bff.models.widget

data class PlayerSettingsSubtitleOption(
    val name: String,
    val iso3: String,
    override val isSelected: Boolean,
    val nativeScript: String,
    val languageTag: String,
    val description: String = "",
    val roleFlag: Int,
    val mediaId: Long = -1,
    val nameForEnglishLocale: String
) : BffSettingsOption(isSelected)
