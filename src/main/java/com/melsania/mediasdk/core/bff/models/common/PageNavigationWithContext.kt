/*
 * Page navigation parameters pairing an optional deep link URL with an optional BffContext.
 */
package com.melsania.mediasdk.core.bff.models.common

class PageNavigationWithContext(
    val deepLinkUrl: String?,
    val context: BffContext?
) : BffPageNavigationParams
