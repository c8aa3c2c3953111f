/*
 * A BffAction subtype that carries only a URL string and compares by value.
 */
package com.melsania.mediasdk.core.bff.models.common

data class FetchWidgetAction(
    val url: String,
) : BffAction()
