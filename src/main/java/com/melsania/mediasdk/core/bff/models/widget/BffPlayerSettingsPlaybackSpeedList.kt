/*
 * Models a playback speed settings list, passing title and type up to BffPlayerSettingsList
 * alongside its speed options.
 */
package com.melsania.mediasdk.core.bff.models.widget

import com.melsania.mediasdk.core.bff.models.feature.player.BffPlayerSettingsType

data class BffPlayerSettingsPlaybackSpeedList(
    override val title: String,
    override val type: BffPlayerSettingsType,
    val playbackSpeedOptions: List<BffPlayerSettingsPlaybackSpeedOption>
) : BffPlayerSettingsList(title, type)
