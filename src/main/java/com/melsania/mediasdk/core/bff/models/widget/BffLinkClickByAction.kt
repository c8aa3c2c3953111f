/*
 * A link click that carries a BffAction instead of a URL.
 */
package com.melsania.mediasdk.core.bff.models.widget

import com.melsania.mediasdk.core.bff.models.common.BffAction

data class BffLinkClickByAction(
    val action: BffAction,
) : BffLinkClickAction()
