/*
 * Player control parameter carrying the list of player settings types to open.
 */
package com.melsania.mediasdk.core.bff.models.common

import com.melsania.mediasdk.core.bff.models.feature.player.BffPlayerSettingsType

class BffOpenPlayerSettingsParams(
    val types: List<BffPlayerSettingsType>
) : BffPlayerControlParam()
