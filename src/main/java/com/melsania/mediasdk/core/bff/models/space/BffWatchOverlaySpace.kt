package com.melsania.mediasdk.core.bff.models.space

import com.melsania.mediasdk.core.bff.models.widget.BffWatchOverlayWidget
import com.melsania.mediasdk.core.bff.models.widget.BffWidget
import com.melsania.mediasdk.core.bff.models.widget.NonRenderableWidget

internal data class BffWatchOverlaySpace(
    override val id: String,
    override val template: String,
    override val version: String,
    override val spaceCommons: BffSpaceCommons,
    val watchOverlay: BffWatchOverlayWidget
) : BffSpace(id, template, version, spaceCommons) {
    /**
     * Empty unless watchOverlay is a NonRenderableWidget.
     */
    override val nonRenderableWidgets: List<NonRenderableWidget>
        get() = listOf(
            watchOverlay
        ).filterIsInstance<NonRenderableWidget>()

    override fun replaceNonRenderableWidgets(loadedWidgets: Map<String, BffWidget>): BffWatchOverlaySpace {
        // first() throws NoSuchElementException if the widget loaded for watchOverlay.id is
        // non-renderable or not a BffWatchOverlayWidget, as the filtered list is then empty.
        return this.copy(
            watchOverlay = replaceWidgetsById<BffWatchOverlayWidget>(loadedWidgets, listOf(watchOverlay))
                .first()
        )
    }
}
