/*
 * Link inside text: its display label, its key, and what a click does.
 */
package com.melsania.mediasdk.core.bff.models.widget

data class BffTextWidgetLink(
    val label: String,
    val key: String,
    val linkActions: BffLinkClickAction
)
