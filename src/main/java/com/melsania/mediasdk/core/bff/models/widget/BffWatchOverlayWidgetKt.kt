/*
 * Builds the overlay model from protobuf, always using default commons and converting only the
 * settingsV2 field.
 */
package com.melsania.mediasdk.core.bff.models.widget

import com.norbelor.media.internal.obf.proto.WatchOverlayWidgetProto

fun WatchOverlayWidgetProto.toBffWatchOverlayWidget(): BffWatchOverlayWidget {
    return BffWatchOverlayWidget(
        widgetCommons = BffWidgetCommons.DEFAULT,
        settings = this.data.settingsV2.toBffPlayerSettingsWidget()
    )
}
