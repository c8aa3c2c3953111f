package com.melsania.mediasdk.core.bff.models.widget

/**
 * Marker interface for a [BffWidget] which cannot be rendered on the UI.
 */
interface NonRenderableWidget
