/*
 * A player control known only by the widget URL it is loaded from.
 */
package com.melsania.mediasdk.core.bff.models.widget

data class BffLazyPlayerControl(
    val widgetUrl: String,
) : BffPlayerControl
