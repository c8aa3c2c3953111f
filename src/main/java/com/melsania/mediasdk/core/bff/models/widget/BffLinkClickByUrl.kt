/*
 * A link click that carries a plain URL string as its target.
 */
package com.melsania.mediasdk.core.bff.models.widget

data class BffLinkClickByUrl(
    val url: String,
) : BffLinkClickAction()
