/*
 * A BffAction with a URL, a nullable deeplink, a context that defaults to null, and a replacePage
 * flag.
 */
package com.melsania.mediasdk.core.bff.models.common

data class FetchStartAction(
    val url: String,
    val deeplink: String?,
    val context: BffContext? = null,
    val replacePage: Boolean,
) : BffAction()
