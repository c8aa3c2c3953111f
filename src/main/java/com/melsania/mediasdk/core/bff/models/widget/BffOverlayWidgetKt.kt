/*
 * Converts a widget wrapper message into an overlay widget. It returns null when the mapped widget
 * is not an overlay, or when its type is unsupported, in which case the type is logged.
 */
package com.melsania.mediasdk.core.bff.models.widget

import com.melsania.mediasdk.core.bff.models.error.UnsupportedDataException
import com.melsania.mediasdk.core.bff.models.error.UnsupportedWidgetException
import com.melsania.mediasdk.core.bff.models.error.logUnsupportedException
import com.norbelor.media.internal.obf.d0.WidgetWrapperProto

fun WidgetWrapperProto.toBffOverlayWidget(): BffOverlayWidget? {
    // Only UnsupportedWidgetException is caught here, so any other exception from mapToBffWidget
    // still reaches the caller.
    try {
        val bffWidget = mapToBffWidget(template, widget)
        if (bffWidget is BffOverlayWidget) return bffWidget
    } catch (unsupportedException: UnsupportedWidgetException) {
        logUnsupportedException(
            UnsupportedDataException(unsupportedException.toString() + " is not supported in ${WidgetWrapperProto::class.simpleName}")
        )
    }
    return null
}
