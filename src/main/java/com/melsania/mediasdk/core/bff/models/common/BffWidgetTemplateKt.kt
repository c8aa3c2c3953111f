/*
 * Converts a WidgetTemplate to a BffWidgetTemplate; a null name or version throws
 * NullPointerException.
 */
@file:JvmName("BffWidgetTemplateKt")

package com.melsania.mediasdk.core.bff.models.common

import com.norbelor.media.internal.obf.templates.WidgetTemplate

fun WidgetTemplate.toBffWidgetTemplate(): BffWidgetTemplate {
    return BffWidgetTemplate(
        name = name!!,
        version = version!!
    )
}
