/*
 * Converts a PlayerV2Widget into a BffPlayerV2Widget by passing its commons, player config,
 * interventions, control and optional error widget to separate converters. The BFF constructor
 * takes these values positionally.
 */
package com.melsania.mediasdk.core.bff.models.widget

import com.melsania.mediasdk.core.bff.models.feature.intervention.toBffPlayerIntervention
import com.melsania.mediasdk.core.bff.models.feature.player.toBffPlayerConfig
import com.norbelor.media.internal.obf.playerwidget.PlayerControl
import com.norbelor.media.internal.obf.playerwidget.PlayerV2Widget

fun PlayerV2Widget.toBffPlayerV2Widget(): BffPlayerV2Widget {
    // The error widget is converted only when hasPlayerErrorWidget reports one; otherwise that
    // argument is null.
    return BffPlayerV2Widget(
        widgetCommons.toBffWidgetCommons(),
        data.playerConfig.toBffPlayerConfig(),
        data.playerInterventions.toBffPlayerIntervention(),
        data.playerControl.toBffPlayerControl(),
        if (data.hasPlayerErrorWidget()) data.playerErrorWidget.toBffPlayerErrorWidget() else null
    )
}

/**
 * Returns null when controlCase is null or its ordinal is neither 0 nor 1.
 */
fun PlayerControl.toBffPlayerControl(): BffPlayerControl? {
    // The first control case carries an inline v2 control, the second a URL to load the control lazily
    return when (this.controlCase?.ordinal) {
        0 -> this.playerControlV2.toBffPlayerControlV2Widget()
        1 -> BffLazyPlayerControl(this.playerControlWidgetUrl!!)
        else -> null
    }
}
