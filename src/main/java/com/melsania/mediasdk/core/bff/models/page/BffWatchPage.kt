/*
 * Holds a watch page. Its common fields go to BffPage with the WATCH_PAGE template, alongside the
 * player space, overlay space and watch config.
 */
package com.melsania.mediasdk.core.bff.models.page

import com.melsania.mediasdk.core.bff.models.context.UIContext
import com.melsania.mediasdk.core.bff.models.space.BffPlayerSpace
import com.melsania.mediasdk.core.bff.models.space.BffWatchOverlaySpace

data class BffWatchPage(
    override val id: String,
    override val version: String,
    override val uiContext: UIContext,
    val playerSpace: BffPlayerSpace,
    val watchOverlaySpace: BffWatchOverlaySpace,
    val watchConfig: BffWatchConfig,
) : BffPage(
    id = id,
    template = BffPageTemplate.WATCH_PAGE,
    version = version,
    uiContext = uiContext,
) {
    /**
     * Read from BffPageType on each access, not stored.
     */
    override val type: String
        get() = BffPageType.WATCH_PAGE.type
}
