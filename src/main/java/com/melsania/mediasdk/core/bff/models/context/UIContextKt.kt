/*
 * Internal helpers that build new UIContext values by copying the receiver.
 */
@file:JvmName("UIContextKt")

package com.melsania.mediasdk.core.bff.models.context

import com.melsania.mediasdk.core.bff.models.page.BffPageCommons
import com.melsania.mediasdk.core.bff.models.space.BffSpaceCommons
import com.melsania.mediasdk.core.bff.models.widget.BffWidgetCommons

/**
 * All defaults apply: no commons, zero positions, and a new holder with no referrer.
 */
internal fun emptyUiContext() = UIContext()

internal fun UIContext.withClearedPositions() = copy(
    widgetPos = 0,
    tilePosition = 0,
)

/**
 * Replaces only the page commons; other fields, including the shared holder, carry over.
 */
internal fun UIContext.addPageCommons(pageCommons: BffPageCommons) =
    this.copy(pageCommons = pageCommons)

internal fun UIContext.addSpaceCommons(spaceCommons: BffSpaceCommons) =
    this.copy(spaceCommons = spaceCommons)

internal fun UIContext.addWidgetCommons(widgetCommons: BffWidgetCommons) =
    this.copy(widgetCommons = widgetCommons)
