/*
 * Identifies a widget template by name, with version defaulting to 1.0.0.
 */
package com.melsania.mediasdk.core.bff.models.common

data class BffWidgetTemplate(
    val name: String,
    val version: String = "1.0.0"
)
