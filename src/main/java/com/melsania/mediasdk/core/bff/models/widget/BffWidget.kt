/*
 * Sealed base for widget models. id and templateName are read through the overridable
 * widgetCommons, and a missing template name becomes an empty string.
 */
package com.melsania.mediasdk.core.bff.models.widget

import com.norbelor.media.internal.obf.d0.WidgetWrapperProto

sealed class BffWidget(
    private val commons: BffWidgetCommons
) {
    var widgetWrapperProto: WidgetWrapperProto? = null

    val id: String
        get() = widgetCommons.id
    val templateName: String
        get() = widgetCommons.templateName ?: ""

    open val widgetCommons: BffWidgetCommons
        get() = commons
}
