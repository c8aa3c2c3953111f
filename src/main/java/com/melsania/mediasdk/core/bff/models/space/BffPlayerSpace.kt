/*
 * Models a space that holds a single player widget. When that widget is a non-renderable
 * placeholder, it can be swapped for its loaded version.
 */
package com.melsania.mediasdk.core.bff.models.space

import com.melsania.mediasdk.core.bff.models.widget.BffPlayerSpaceWidget
import com.melsania.mediasdk.core.bff.models.widget.BffPlayerV2Widget
import com.melsania.mediasdk.core.bff.models.widget.BffWidget
import com.melsania.mediasdk.core.bff.models.widget.NonRenderableWidget

data class BffPlayerSpace(
    override val id: String,
    override val template: String,
    override val version: String,
    override val spaceCommons: BffSpaceCommons,
    val widget: BffPlayerSpaceWidget
) : BffSpace(
    id, template, version, spaceCommons
) {
    /**
     * Has at most one element, which is the widget itself when it is a NonRenderableWidget.
     */
    override val nonRenderableWidgets: List<NonRenderableWidget>
        get() = listOf(widget).filterIsInstance<NonRenderableWidget>()

    override fun replaceNonRenderableWidgets(loadedWidgets: Map<String, BffWidget>): BffPlayerSpace {
        val widgets = listOf(widget as BffWidget)
            .map { loadedWidgets[it.id] ?: it }.filter { it !is NonRenderableWidget }
            .filterIsInstance<BffPlayerV2Widget>()
        // first() throws NoSuchElementException if the widget left after lookup is non-renderable
        // or is not a BffPlayerV2Widget.
        return copy(widget = widgets.first())
    }
}
