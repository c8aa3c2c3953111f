/*
 * Holds header and cookie name-value maps for a web view.
 */
package com.melsania.mediasdk.core.bff.models.common

data class BffWebViewMeta(
    val headers: Map<String, String>,
    val cookies: Map<String, String>
)
