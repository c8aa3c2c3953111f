/*
 * Sealed base that gives every player settings list a title and type.
 */
package com.melsania.mediasdk.core.bff.models.widget

import com.melsania.mediasdk.core.bff.models.feature.player.BffPlayerSettingsType

sealed class BffPlayerSettingsList(
    open val title: String,
    open val type: BffPlayerSettingsType
)
