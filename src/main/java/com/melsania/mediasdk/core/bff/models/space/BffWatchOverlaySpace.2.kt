package com.melsania.mediasdk.core.bff.models.space

import com.melsania.mediasdk.core.bff.models.widget.BffWatchOverlayWidget
import com.melsania.mediasdk.core.bff.models.widget.BffWidgetCommons
import com.melsania.mediasdk.core.bff.models.widget.defaultPlayerSettingsWidget
import com.melsania.mediasdk.core.bff.models.widget.toBffWatchOverlayWidget
import com.melsania.mediasdk.core.bff.models.widget.toBffWidget
import com.melsania.mediasdk.core.bff.utils.safeUnpack
import com.norbelor.media.internal.obf.space.Space
import com.norbelor.media.internal.obf.spacedata.WatchOverlaySpaceData
import com.norbelor.media.internal.obf.widget.WatchOverlayWidget

/**
 * Placeholder space with empty id, template and version, default commons, and a widget converted
 * from the proto default instance.
 */
fun defaultWatchOverlaySpace() = BffWatchOverlaySpace(
    "", "", "", defaultSpaceDataCommons(), WatchOverlayWidget.getDefaultInstance().toBffWatchOverlayWidget()
)

fun defaultWatchOverlayWidget() = BffWatchOverlayWidget(
    widgetCommons = BffWidgetCommons.DEFAULT,
    playerSettingsWidget = defaultPlayerSettingsWidget(),
)

fun Space.toBffWatchOverlaySpace(): BffWatchOverlaySpace {
    // Keeps only the first wrapper that converts to a BffWatchOverlayWidget and ignores the rest.
    // It is null when none matches.
    val watchOverlayWidget = widgetWrappersList
        .map { it.toBffWidget() }
        .filterIsInstance<BffWatchOverlayWidget>()
        .firstOrNull()

    val id = id
    val template = template
    val version = version

    val d = this.data.safeUnpack(WatchOverlaySpaceData::class.java)
    val spaceCommonsData = d?.spaceDataCommons
    // A null unpack result, or a payload without space commons, falls back to
    // defaultSpaceDataCommons().
    var spaceCommons: BffSpaceCommons? = if (d == null || spaceCommonsData == null) {
        null
    } else {
        spaceCommonsData.toBffSpaceCommons()
    }
    if(spaceCommons == null) {
        spaceCommons = defaultSpaceDataCommons()
    }

    // A missing overlay widget is replaced by defaultWatchOverlayWidget(), so the space always
    // holds a widget.
    return BffWatchOverlaySpace(
        id,
        template,
        version,
        spaceCommons,
        watchOverlayWidget ?: defaultWatchOverlayWidget()
    )
}
