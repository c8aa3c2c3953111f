/*
 * Describes where a UI element sits through page, space and widget commons and a referrer, with
 * mutable position and source details alongside that equality and hashing ignore.
 */
package com.melsania.mediasdk.core.bff.models.context

import com.google.protobuf.Any
import com.melsania.mediasdk.core.bff.models.page.BffPageCommons
import com.melsania.mediasdk.core.bff.models.space.BffSpaceCommons
import com.melsania.mediasdk.core.bff.models.widget.BffWidgetCommons

data class UIContext(
    val pageCommons: BffPageCommons? = null,
    val spaceCommons: BffSpaceCommons? = null,
    val widgetCommons: BffWidgetCommons? = null,
    val referrerContextHolder: ReferrerContextHolder = ReferrerContextHolder(),
    var widgetPos: Int = 0,
    var tilePosition: Int = 0,
    var videoInitiationSource: Int? = null,
    var otherProperties: Any? = null
) {
    // Positions, initiation source and extra properties are left out of equality
    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as UIContext
        if (pageCommons != other.pageCommons) return false
        if (spaceCommons != other.spaceCommons) return false
        if (widgetCommons != other.widgetCommons) return false
        if (referrerContextHolder != other.referrerContextHolder) return false
        return true
    }

    /**
     * Hashes the same four fields that equals compares, so equal contexts always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = pageCommons?.hashCode() ?: 0
        result = 31 * result + (spaceCommons?.hashCode() ?: 0)
        result = 31 * result + (widgetCommons?.hashCode() ?: 0)
        result = 31 * result + referrerContextHolder.hashCode()
        return result
    }

    /**
     * copy shares the referrerContextHolder instance, so setting a referrer through the copy also
     * changes it for this context.
     */
    fun withClearedPositions(): UIContext = copy(
        widgetPos = 0,
        tilePosition = 0,
    )
}
