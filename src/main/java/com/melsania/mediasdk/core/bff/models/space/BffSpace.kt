/*
 * Defines the common base for converted spaces. Each subtype reports its non-renderable widgets,
 * and once those are loaded, replaceNonRenderableWidgets returns a new space with them swapped in
 * by id through replaceWidgetsById.
 */
package com.melsania.mediasdk.core.bff.models.space

import com.melsania.mediasdk.core.bff.models.widget.BffTransformableCollectionWidget
import com.melsania.mediasdk.core.bff.models.widget.BffWidget
import com.melsania.mediasdk.core.bff.models.widget.NonRenderableWidget

sealed class BffSpace(
    open val id: String,
    open val template: String,
    open val version: String,
    open val spaceCommons: BffSpaceCommons
) {

    /**
     * Defaults to an empty list for spaces that hold no transformable collections; a subtype may
     * override it to expose its own.
     */
    open val transformableWidgets: List<BffTransformableCollectionWidget>
        get() = emptyList()

    /**
     * Get non renderable widgets from current [BffSpace]
     *
     * @see [NonRenderableWidget]
     */
    abstract val nonRenderableWidgets: List<NonRenderableWidget>

    /**
     * Replace widgets from current [BffSpace] with [loadedWidgets]
     *
     * @return [BffSpace]
     */
    abstract fun replaceNonRenderableWidgets(loadedWidgets: Map<String, BffWidget>): BffSpace

    inline fun <reified T> replaceWidgetsById(
        loadedWidgets: Map<String, BffWidget>,
        widgets: List<BffWidget>
    ): List<T> {
        // Replacement runs before filtering. A non-renderable widget whose id maps to a loaded
        // renderable widget therefore survives, while one with no loaded entry is dropped. The
        // reified T lets filterIsInstance also drop widgets of other types.
        return widgets.map { loadedWidgets[it.id] ?: it }
            .filterNot { it is NonRenderableWidget }
            .filterIsInstance<T>()
    }
}
