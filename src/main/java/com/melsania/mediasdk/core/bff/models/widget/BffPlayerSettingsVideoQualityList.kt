/*
 * Models a video quality settings list, overriding title and type and forwarding both to the
 * BffPlayerSettingsList constructor.
 */
package com.melsania.mediasdk.core.bff.models.widget

import com.melsania.mediasdk.core.bff.models.feature.player.BffPlayerSettingsType

data class BffPlayerSettingsVideoQualityList(
    override val title: String,
    override val type: BffPlayerSettingsType,
    val videoQualityOptions: List<BffPlayerSettingsVideoQualityOption>
) : BffPlayerSettingsList(title, type)
