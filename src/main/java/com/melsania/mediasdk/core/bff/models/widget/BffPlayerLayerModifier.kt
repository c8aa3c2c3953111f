/*
 * Groups a player layer with an orientation and an alignment in one value.
 */
package com.melsania.mediasdk.core.bff.models.widget

import com.norbelor.media.internal.obf.player.PlayerLayerProto

data class BffPlayerLayerModifier(
    val playerLayer: PlayerLayerProto,
    val orientation: BffOrientation,
    val alignment: BffAlignment
)
