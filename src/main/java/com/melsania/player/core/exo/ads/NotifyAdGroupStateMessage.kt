/*
 * Deferred log text that pairs an ad group with an ad event type, printed through the event's name
 * property.
 */
package com.melsania.player.core.exo.ads

import com.norbelor.media.internal.obf.adevent.AdEventType

internal class NotifyAdGroupStateMessage(private val adGroup: Int, private val event: AdEventType): () -> String {
    override fun invoke(): String {
        return "notifyAdGroupState adGroup: $adGroup, adEventType: ${event.name}"
    }
}
