/*
 * Models a space that carries exactly one watch-overlay widget and builds it from a SpaceProto.
 * Conversion takes the first widget wrapper that turns into a BffWatchOverlayWidget and unpacks
 * the space data for its commons. When either is missing it substitutes a default, so a converted
 * space always has both.
 */
package com.melsania.mediasdk.core.bff.models.space

import com.melsania.mediasdk.core.bff.models.widget.BffWatchOverlayWidget
import com.melsania.mediasdk.core.bff.models.widget.BffWidget
import com.melsania.mediasdk.core.bff.models.widget.NonRenderableWidget
import com.melsania.mediasdk.core.bff.models.widget.BffWidgetCommons
import com.melsania.mediasdk.core.bff.models.widget.defaultPlayerSettingsWidget
import com.melsania.mediasdk.core.bff.models.widget.toBffWatchOverlayWidget
import com.melsania.mediasdk.core.bff.models.widget.toBffWidget
import com.melsania.mediasdk.core.bff.utils.safeUnpack
import com.norbelor.media.internal.obf.api.SpaceProto
import com.norbelor.media.internal.obf.spacedata.WatchOverlaySpaceData
import com.norbelor.media.internal.obf.proto.WatchOverlayWidgetProto

data class BffWatchOverlaySpace(
    override val id: String,
    override val template: String,
    override val version: String,
    override val spaceCommons: BffSpaceCommons,
    val watchOverlay: BffWatchOverlayWidget
) : BffSpace(id, template, version, spaceCommons) {
    /**
     * Yields a one-element list when the overlay is itself non-renderable, otherwise an empty
     * list.
     */
    override val nonRenderableWidgets: List<NonRenderableWidget>
        get() = listOf(
            watchOverlay
        ).filterIsInstance<NonRenderableWidget>()

    override fun replaceNonRenderableWidgets(loadedWidgets: Map<String, BffWidget>): BffWatchOverlaySpace {
        // first() needs one widget to survive the filtering. When the overlay is non-renderable,
        // loadedWidgets must therefore map its id to a renderable BffWatchOverlayWidget, or the
        // call throws NoSuchElementException.
        return this.copy(
            watchOverlay = replaceWidgetsById<BffWatchOverlayWidget>(loadedWidgets, listOf(watchOverlay))
                .first()
        )
    }
}

/**
 * Uses empty id, template and version with default commons, and takes its widget from the
 * converted proto default instance.
 */
fun defaultWatchOverlaySpace() = BffWatchOverlaySpace(
    "", "", "", defaultSpaceDataCommons(), WatchOverlayWidgetProto.getDefaultInstance().toBffWatchOverlayWidget()
)

fun defaultWatchOverlayWidget() = BffWatchOverlayWidget(
    widgetCommons = BffWidgetCommons.DEFAULT,
    settings = defaultPlayerSettingsWidget(),
)

fun SpaceProto.toBffWatchOverlaySpace(): BffWatchOverlaySpace {
    // Wrappers that convert to other widget types are skipped and later overlays are ignored:
    // converted widgets [X, overlayA, overlayB] yield overlayA, and none yields null.
    val watchOverlayWidget = widgetWrappersList
        .map { it.toBffWidget() }
        .filterIsInstance<BffWatchOverlayWidget>()
        .firstOrNull()

    val id = id
    val template = template
    val version = version

    // A null unpack result, or null commons inside it, leaves spaceCommons null, which is then
    // replaced by defaultSpaceDataCommons.
    val d = this.data.safeUnpack(WatchOverlaySpaceData::class.java)
    val spaceCommonsData = d?.spaceDataCommons
    var spaceCommons: BffSpaceCommons? = if (d == null || spaceCommonsData == null) {
        null
    } else {
        spaceCommonsData.toBffSpaceCommons()
    }
    if(spaceCommons == null) {
        spaceCommons = defaultSpaceDataCommons()
    }

    return BffWatchOverlaySpace(
        id,
        template,
        version,
        spaceCommons,
        watchOverlayWidget ?: defaultWatchOverlayWidget()
    )
}
