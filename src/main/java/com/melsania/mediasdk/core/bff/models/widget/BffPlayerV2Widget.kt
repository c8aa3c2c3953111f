/*
 * Immutable data model that bundles the shared widget commons with player configuration and
 * intervention, and passes the commons up to BffWidget while also counting as a
 * BffPlayerSpaceWidget.
 */
package com.melsania.mediasdk.core.bff.models.widget

import com.melsania.mediasdk.core.bff.models.feature.intervention.BffPlayerIntervention
import com.melsania.mediasdk.core.bff.models.feature.player.BffPlayerConfig

data class BffPlayerV2Widget(
    override val widgetCommons: BffWidgetCommons,
    val playerConfig: BffPlayerConfig,
    val playerIntervention: BffPlayerIntervention,
    val playerControl:BffPlayerControl?,
    val playerErrorWidget:BffPlayerErrorWidget?
) : BffWidget(widgetCommons), BffPlayerSpaceWidget
