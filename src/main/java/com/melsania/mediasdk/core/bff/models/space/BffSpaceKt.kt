/*
 * Converts a SpaceProto into a typed space by matching its template string, and gathers widgets
 * across a list of possibly null spaces so they can be loaded or transformed together.
 */
package com.melsania.mediasdk.core.bff.models.space

import com.google.protobuf.InvalidProtocolBufferException
import com.melsania.mediasdk.core.bff.models.context.UIContext
import com.melsania.mediasdk.core.bff.models.error.UnsupportedSpaceException
import com.melsania.mediasdk.core.bff.models.error.logUnsupportedException
import com.melsania.mediasdk.core.bff.models.widget.BffTransformableCollectionWidget
import com.melsania.mediasdk.core.bff.models.widget.NonRenderableWidget
import com.norbelor.media.internal.obf.api.SpaceProto

/**
 * Null spaces contribute nothing, and widgets keep the order of the spaces they came from.
 */
public fun List<BffSpace?>.getNonRenderableWidgets(): List<NonRenderableWidget> {
    return this.flatMap { it?.nonRenderableWidgets ?: emptyList() }
}

public fun List<BffSpace?>.getTransformableWidgets(): List<BffTransformableCollectionWidget> {
    return this.mapNotNull { it?.transformableWidgets }.flatten()
}

/**
 * Converts [SpaceProto] into [BffSpace]
 *
 * @return [BffSpace] instance if space is Supported or null otherwise
 *   Also handles exception and logs error through logger
 */
@Throws(InvalidProtocolBufferException::class)
public fun SpaceProto.toBffSpace(uiContext: UIContext): BffSpace? {
    // Matching is exact and case-sensitive; an unknown template leaves type null, which falls to
    // the else branch.
    val type = BffSpaceTemplate.values()
        .find { it.value == template }
    return when (type) {
        // Only the player template is converted here. For example, template "GridSpace" matches
        // GRID_SPACE but still falls to else, which logs an UnsupportedSpaceException and returns
        // the logger's result.
        BffSpaceTemplate.PLAYER_SPACE -> {
            this.toBffPlayerSpace(uiContext)
        }
        else -> logUnsupportedException(
            UnsupportedSpaceException(
                "Unsupported space : template '$template', id : '$id'"
            )
        )
    }
}
