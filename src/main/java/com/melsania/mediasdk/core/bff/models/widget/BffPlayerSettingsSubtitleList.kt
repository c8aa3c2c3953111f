/*
 * Models a subtitle settings list whose language filter falls back to an empty list when the
 * caller omits it.
 */
package com.melsania.mediasdk.core.bff.models.widget

import com.melsania.mediasdk.core.bff.models.feature.player.BffPlayerSettingsType

data class BffPlayerSettingsSubtitleList(
    override val title: String,
    override val type: BffPlayerSettingsType,
    val subtitleFilterList: List<BffLanguage> = emptyList()
) : BffPlayerSettingsList(title, type)
